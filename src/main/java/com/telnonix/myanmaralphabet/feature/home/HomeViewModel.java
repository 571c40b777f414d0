package com.telnonix.myanmaralphabet.feature.home;

import j7.HomeView;

import q6.LevelListViewModelContract;

import q7.ProgressProvider;

import s6.AnalyticBridge;

import t6.CrashlyticBridge;

import u8.KotlinUtils;

import v6.LanguageProvider;

import app.init.CoroutineScopeLauncher;

public final class HomeViewModel extends LevelListViewModelContract<HomeView> {

    public final AnalyticBridge analyticBridge;

    public final CrashlyticBridge crashlyticBridge;

    public final LanguageProvider languageProvider;

    /**
     * crashlyticBridge and analyticBridge must be non-null. progressProvider is kept as the
     * language provider without a null check.
     */
    public HomeViewModel(CoroutineScopeLauncher coroutineScopeLauncher, CrashlyticBridge crashlyticBridge, ProgressProvider progressProvider, AnalyticBridge analyticBridge) {
        super();
        KotlinUtils.checkParameterNotNull(crashlyticBridge, "crashlyticBridge");
        KotlinUtils.checkParameterNotNull(analyticBridge, "analyticBridge");
        this.crashlyticBridge = crashlyticBridge;
        this.languageProvider = progressProvider;
        this.analyticBridge = analyticBridge;
    }

}
