package com.telnonix.myanmaralphabet.app.viewmodel;

/**
 * A screen that a view model talks to; every screen's view interface extends it.
 */
public interface ViewModelHost {
}
