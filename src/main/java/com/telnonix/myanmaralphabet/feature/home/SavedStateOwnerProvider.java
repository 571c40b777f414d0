package com.telnonix.myanmaralphabet.feature.home;

import androidx.activity.ComponentActivity;

import app.functional.ViewInitializer;

import u8.LambdaLambdaBase;

/**
 * Supplies the activity's default creation extras to ViewModelLazy. Unlike the other two
 * providers, this result is not null-checked.
 */
public final class SavedStateOwnerProvider extends LambdaLambdaBase implements ViewInitializer {
    private final ComponentActivity activity;

    public SavedStateOwnerProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override // app.functional.ViewInitializer
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
