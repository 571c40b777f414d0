/*
 * Supplies the view-model factory to a lazy view-model lookup, as a no-argument function bound to
 * one activity.
 */
package com.telnonix.myanmaralphabet.feature.home;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
    private final ComponentActivity activity;

    public DefaultViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        // The activity's default factory is checked for null and returned unchanged, so a null
        // fails here with an exception naming defaultViewModelProviderFactory rather than later
        // inside the lazy lookup.
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
