package com.telnonix.myanmaralphabet.feature.charactercanvas;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.p0_2;

import app.functional.a_2;

import u8.h_2;
import u8.i_2;

/**
 * Supplies the activity's view model store to the view model lookup in CharacterCanvasActivity.
 */
public final class ViewModelStoreProvider extends i_2 implements a_2 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object c() {
        p0_2 viewModelStore = this.activity.E();

        h_2.e(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
