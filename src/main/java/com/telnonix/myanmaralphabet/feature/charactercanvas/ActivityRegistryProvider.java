package com.telnonix.myanmaralphabet.feature.charactercanvas;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Third supplier for the view model lookup. It returns the activity's default creation extras.
 */
public final class ActivityRegistryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ActivityRegistryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
