/*
 * Holds the services the home screen's view model keeps: crash reporting, analytics and the
 * language side of the progress store. Only the constructor is defined here, and it runs null
 * checks on two of its arguments before storing three.
 */
package com.telnonix.myanmaralphabet.feature.home;

import com.telnonix.myanmaralphabet.app.viewmodel.LevelListViewModelContract;

import progress.ProgressProvider;

import app.analytics.AnalyticBridge;

import app.crashlytics.CrashlyticBridge;

import kotlin.jvm.internal.Intrinsics;

import progress.LanguageProvider;

import app.init.CoroutineScopeLauncher;

public final class HomeViewModel extends LevelListViewModelContract<HomeView> {

    public final AnalyticBridge analyticBridge;

    public final CrashlyticBridge crashlyticBridge;

    public final LanguageProvider languageProvider;

    /**
     * The coroutine launcher is accepted but not stored. ProgressProvider is assigned to a
     * LanguageProvider field, so that field exposes only the LanguageProvider side of it.
     */
    public HomeViewModel(CoroutineScopeLauncher coroutineScopeLauncher, CrashlyticBridge crashlyticBridge, ProgressProvider progressProvider, AnalyticBridge analyticBridge) {
        super();
        Intrinsics.checkNotNullParameter(crashlyticBridge, "crashlyticBridge");
        Intrinsics.checkNotNullParameter(analyticBridge, "analyticBridge");
        this.crashlyticBridge = crashlyticBridge;
        this.languageProvider = progressProvider;
        this.analyticBridge = analyticBridge;
    }

}
