/*
 * Supplies the activity's default view-model creation extras to a lazy view-model lookup. It reads
 * them from the bound activity on each invocation.
 */
package com.telnonix.myanmaralphabet.feature.home;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SavedStateOwnerProvider extends Lambda implements Function0 {
    private final ComponentActivity activity;

    public SavedStateOwnerProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
