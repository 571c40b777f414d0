/*
 * View model for the tracing screen. It holds the use cases and bridges the coroutines need, plus
 * the correct-answer counter and its maximum. Only the crashlytics and analytics bridges are
 * null-checked. The other three dependencies are stored as given. alphabet stays null until the
 * activity assigns it, and recognition results are ignored until then. The coroutines started from
 * the activity receive this instance and report back through the CanvasUiCallback view kept by the
 * base class.
 */
package com.telnonix.myanmaralphabet.feature.charactercanvas;

import feature.charactercanvas.CanvasUiCallback;

import com.telnonix.myanmaralphabet.app.viewmodel.LevelListViewModelContract;

import app.alphabet.AlphabetPresenceChecker;
import app.alphabet.NextAlphabetUseCase;
import app.alphabet.SaveCompletedAlphabet;
import app.analytics.AnalyticBridge;
import app.crashlytics.CrashlyticBridge;

import kotlin.jvm.internal.Intrinsics;

import app.alphabet.model.Alphabet;

public final class CharacterCanvasViewModel extends LevelListViewModelContract<CanvasUiCallback> {
    public final NextAlphabetUseCase nextAlphabetUseCase;
    public final CrashlyticBridge crashlyticBridge;
    public final SaveCompletedAlphabet saveCompletedAlphabet;
    public final AlphabetPresenceChecker alphabetPresenceChecker;
    public final AnalyticBridge analyticBridge;
    /**
     * Fixed at 5 in the constructor. It is shown as the right side of the count, for example "0 /
     * 5".
     */
    public final int maxCorrectCount;
    public int correctCount;
    /**
     * Null until the activity sets it in onCreate. While it is null, the activity's recognition
     * listener skips launching SetResultCoroutine.
     */
    public Alphabet alphabet;

    public CharacterCanvasViewModel(
            NextAlphabetUseCase nextAlphabetUseCase,
            CrashlyticBridge crashlyticBridge,
            SaveCompletedAlphabet saveCompletedAlphabet,
            AlphabetPresenceChecker alphabetPresenceChecker,
            AnalyticBridge analyticBridge
    ) {
        super();
        Intrinsics.checkNotNullParameter(crashlyticBridge, "crashlyticBridge");
        Intrinsics.checkNotNullParameter(analyticBridge, "analyticBridge");
        this.nextAlphabetUseCase = nextAlphabetUseCase;
        this.crashlyticBridge = crashlyticBridge;
        this.saveCompletedAlphabet = saveCompletedAlphabet;
        this.alphabetPresenceChecker = alphabetPresenceChecker;
        this.analyticBridge = analyticBridge;
        this.maxCorrectCount = 5;
    }
}
