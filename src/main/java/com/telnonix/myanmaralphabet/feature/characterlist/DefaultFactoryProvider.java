/*
 * A Function0 whose invoke returns the activity's default ViewModelProvider.Factory.
 * CharacterListActivity passes it to ViewModelLazy as the factory producer.
 */
package com.telnonix.myanmaralphabet.feature.characterlist;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // The factory is read from the activity on each invoke, so any override of
        // getDefaultViewModelProviderFactory in the activity hierarchy is used.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
