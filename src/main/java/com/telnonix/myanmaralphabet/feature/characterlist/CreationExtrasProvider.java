/*
 * A Function0 whose invoke returns the activity's default CreationExtras. CharacterListActivity
 * hands it to ViewModelLazy as the extras producer.
 */
package com.telnonix.myanmaralphabet.feature.characterlist;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity componentActivity) {
        // super(0) sets the Lambda arity to zero, matching Function0.
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
