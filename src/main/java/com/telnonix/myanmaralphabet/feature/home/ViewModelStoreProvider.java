/*
 * Supplies the activity's ViewModelStore to a lazy view-model lookup, bound to one activity.
 */
package com.telnonix.myanmaralphabet.feature.home;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    private final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The store is read on every invocation, and a null fails with an exception naming
        // viewModelStore. Calling this before the activity is attached fails inside
        // getViewModelStore.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
