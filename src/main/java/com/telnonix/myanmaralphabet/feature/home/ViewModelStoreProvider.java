package com.telnonix.myanmaralphabet.feature.home;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app.functional.ViewInitializer;

import u8.KotlinUtils;
import u8.LambdaLambdaBase;

/**
 * Supplies the activity's view model store to ViewModelLazy, so the view model lives as long as
 * that store. A null store fails the check.
 */
public final class ViewModelStoreProvider extends LambdaLambdaBase implements ViewInitializer {
    private final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override // app.functional.ViewInitializer
    public final Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        KotlinUtils.checkExpressionNotNull(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
