/*
 * Supplies the activity's default CreationExtras to ViewModelLazy; they are read only when invoke
 * runs, at first view model creation.
 */
package com.telnonix.myanmaralphabet.feature.test;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
	public final ComponentActivity activity;

	public CreationExtrasProvider(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public final Object invoke() {
		return this.activity.getDefaultViewModelCreationExtras();
	}
}
