package com.telnonix.myanmaralphabet.feature.practicecharactercanvas;

import alphabet.Alphabet;

import analytics.AnalyticsBridge;

import crashlytics.CrashlyticsBridge;

import practice.PracticeView;

import app.alphabet.AlphabetPresenceChecker;

import viewmodel.LevelListViewModelContract;

/**
 * Holds the alphabet being practised. The activity writes currentAlphabet in onCreate and reads it
 * for results and for the "next" step.
 */
public final class PracticeCharacterCanvasViewModel
extends LevelListViewModelContract<PracticeView> {
    /**
     * Null until the activity sets it. While it is null, recognition results are ignored.
     */
    public Alphabet currentAlphabet;
    public final CrashlyticsBridge crashlyticsBridge;
    public final AlphabetPresenceChecker settingsBridge;
    public final AnalyticsBridge analyticsBridge;

    public PracticeCharacterCanvasViewModel(CrashlyticsBridge crashlyticsBridge, AlphabetPresenceChecker alphabetPresenceChecker, AnalyticsBridge analyticsBridge) {
        this.crashlyticsBridge = crashlyticsBridge;
        this.settingsBridge = alphabetPresenceChecker;
        this.analyticsBridge = analyticsBridge;
    }
}
