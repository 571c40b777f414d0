/*
 * Returns the activity's default view model creation extras when invoked. The practice activity
 * uses it as the extras source of its ViewModelLazy, so nothing is read until invoke runs.
 */
package com.telnonix.myanmaralphabet.feature.practicecharactercanvas;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelExtrasProvider
extends Lambda<CreationExtras>
implements Function0<CreationExtras> {
    public final ComponentActivity activity;

    public ViewModelExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
