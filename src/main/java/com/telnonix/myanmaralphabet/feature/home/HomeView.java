package com.telnonix.myanmaralphabet.feature.home;

import com.telnonix.myanmaralphabet.app.viewmodel.ViewModelHost;

import leveltype.AlphabetLevelType;

/**
 * The home screen as its view model and listeners see it.
 */
public interface HomeView extends ViewModelHost {
    void navigateToSplash();

    void applyLanguage(AlphabetLevelType alphabetLevelType);
}
