/*
 * Holds the practice screen's state across activity recreation: the alphabet being practised, plus
 * the crash, presence-check and analytics bridges passed in through the constructor.
 */
package com.telnonix.myanmaralphabet.feature.practicecharactercanvas;

import app.alphabet.model.Alphabet;

import app.analytics.AnalyticBridge;

import app.crashlytics.CrashlyticBridge;

import practice.PracticeView;

import app.alphabet.AlphabetPresenceChecker;

import com.telnonix.myanmaralphabet.app.viewmodel.LevelListViewModelContract;

public final class PracticeCharacterCanvasViewModel
extends LevelListViewModelContract<PracticeView> {
    /**
     * Set by the activity in onCreate and by the dialog's next action. Recognition results are
     * only submitted while it is not null.
     */
    public Alphabet currentAlphabet;
    public final CrashlyticBridge crashlyticBridge;
    public final AlphabetPresenceChecker alphabetPresenceChecker;
    public final AnalyticBridge analyticBridge;

    public PracticeCharacterCanvasViewModel(CrashlyticBridge crashlyticBridge, AlphabetPresenceChecker alphabetPresenceChecker, AnalyticBridge analyticBridge) {
        this.crashlyticBridge = crashlyticBridge;
        this.alphabetPresenceChecker = alphabetPresenceChecker;
        this.analyticBridge = analyticBridge;
    }
}
