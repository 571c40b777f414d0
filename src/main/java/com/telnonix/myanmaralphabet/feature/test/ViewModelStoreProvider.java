/*
 * Returns the activity's ViewModelStore to ViewModelLazy, so TestViewModel is kept in that
 * activity's store. The lookup happens only when invoke is called.
 */
package com.telnonix.myanmaralphabet.feature.test;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
   
   public final ComponentActivity activity;

   public ViewModelStoreProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      ViewModelStore store = this.activity.getViewModelStore();
      return store;
   }
}
