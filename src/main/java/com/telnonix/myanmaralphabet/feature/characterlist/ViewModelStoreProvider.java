/*
 * A Function0 whose invoke returns the activity's ViewModelStore, where ViewModelLazy looks up or
 * keeps the CharacterListViewModel instance.
 */
package com.telnonix.myanmaralphabet.feature.characterlist;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // getViewModelStore throws IllegalStateException if it is called before the activity is
        // attached to its Application.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
