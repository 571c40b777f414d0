package com.telnonix.myanmaralphabet.feature.charactercanvas;

import androidx.activity.ComponentActivity;

import app.functional.a_2;

import u8.i_2;

/**
 * Third supplier for the view model lookup. It returns the activity's r() result.
 */
public final class ActivityRegistryProvider extends i_2 implements a_2 {
    public final ComponentActivity activity;

    public ActivityRegistryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object c() {
        return this.activity.r();
    }
}
