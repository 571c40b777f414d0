/*
 * Adds no members; it is the splash screen's concrete LevelListViewModelContract type.
 */
package com.telnonix.myanmaralphabet.feature.splash;

import com.telnonix.myanmaralphabet.app.viewmodel.LevelListViewModelContract;

public final class SplashViewModel extends LevelListViewModelContract<Object> {
}
