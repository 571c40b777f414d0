package com.telnonix.myanmaralphabet.feature.charactercanvas;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.n0;

import app.functional.a_2;

import u8.h_2;
import u8.i_2;

/**
 * Supplies the activity's default view model factory to the view model lookup in
 * CharacterCanvasActivity.
 */
public final class ViewModelFactoryProvider extends i_2 implements a_2 {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object c() {
        n0.b_2 factory = this.activity.N();

        h_2.e(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
