package com.telnonix.myanmaralphabet.feature.home;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.functional.ViewInitializer;

import u8.KotlinUtils;
import u8.LambdaLambdaBase;

/**
 * Supplies the activity's default view model factory to ViewModelLazy. A null factory fails the
 * check instead of being handed on.
 */
public final class DefaultViewModelFactoryProvider extends LambdaLambdaBase implements ViewInitializer {
    private final ComponentActivity activity;

    public DefaultViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override // app.functional.ViewInitializer
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        KotlinUtils.checkExpressionNotNull(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
