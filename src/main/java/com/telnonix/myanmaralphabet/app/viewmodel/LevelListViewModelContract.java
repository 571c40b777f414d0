package com.telnonix.myanmaralphabet.app.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Base of the view models: holds the screen attached to it, which its work reports to.
 */
public abstract class LevelListViewModelContract<V> extends ViewModel {
    public V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    @Override
    protected void onCleared() {
        detachView();
    }
}
