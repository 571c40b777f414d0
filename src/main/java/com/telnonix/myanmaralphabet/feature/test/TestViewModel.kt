/*
 * Loads one test and tracks the question now shown and the score. loadTest records the level and
 * clears the current question at once. The rest runs in the view-model scope: it builds the letter
 * lists, resets the score, shows the first question and a correct-of-total progress. Failures are
 * logged and recorded, not shown. The view is reached through the nullable attached view, so a
 * detached screen misses the update.
 */
package com.telnonix.myanmaralphabet.feature.test

import androidx.lifecycle.viewModelScope
import app.alphabet.AlphabetListBuilder
import app.alphabet.AlphabetPresenceChecker
import app.alphabet.NextAlphabetUseCase
import app.alphabet.SaveCompletedTest
import app.alphabet.model.Alphabet
import app.alphabet.model.TestLevel
import app.analytics.AnalyticBridge
import app.crashlytics.CrashlyticBridge
import app.test.coroutines.TestView
import com.telnonix.myanmaralphabet.app.viewmodel.LevelListViewModelContract
import kotlinx.coroutines.launch
import app.logging.Logger

/**
 * One test: its questions (the level's new letters first, then the old, as many as its testCount),
 * the question asked now and the right answers so far.
 */
class TestViewModel(
    @JvmField val crashlyticBridge: CrashlyticBridge,
    @JvmField val alphabetPresenceChecker: AlphabetPresenceChecker,
    @JvmField val nextAlphabetUseCase: NextAlphabetUseCase,
    @JvmField val saveCompletedTest: SaveCompletedTest,
    @JvmField val alphabetListBuilder: AlphabetListBuilder,
    @JvmField val analyticBridge: AnalyticBridge,
) : LevelListViewModelContract<TestView>() {
    /**
     * Reading this before the first loadTest throws UninitializedPropertyAccessException.
     */
    lateinit var selectedTest: TestLevel

    /** Null while no question is asked. */
    @JvmField
    var currentQuestion: Alphabet? = null
    var questions: List<Alphabet> = emptyList()
    var correctCount = 0
    var testCount = 0

    fun loadTest(test: TestLevel) {
        selectedTest = test
        // Cleared before the launch so that, while the lists load, no question from an earlier
        // test remains current.
        currentQuestion = null
        viewModelScope.launch {
            try {
                val letters = alphabetListBuilder.execute(test)
                // Example: two new and five old letters with testCount 4 give the two new ones,
                // then the first two old. take never pads, so fewer letters than testCount make a
                // shorter test.
                questions = (letters.newAlphabetList + letters.oldAlphabetList).take(letters.testCount)
                // Holds the real number of questions after take, which can be below the requested
                // count.
                testCount = questions.size
                correctCount = 0
                currentQuestion = questions.firstOrNull()
                // An empty list leaves currentQuestion null and shows no question, but the
                // progress below still shows 0 and 0.
                currentQuestion?.let { view?.showTest(it) }
                view?.showProgress(correctCount.toString(), testCount.toString())
            } catch (throwable: Throwable) {
                Logger.logError(throwable)
                crashlyticBridge.record(throwable)
            }
        }
    }
}
