/*
 * Runs as a coroutine block when the learner submits an answer, reading and updating the view
 * model's question state. The presence checker decides whether the answer matches the current
 * question, and correctCount both counts right answers and indexes the question list. Throwables
 * are logged and recorded, not propagated.
 */
package app.test.coroutines

import app.alphabet.AlphabetPresenceChecker
import com.telnonix.myanmaralphabet.feature.test.TestViewModel
import com.telnonix.myanmaralphabet.model.AnswerResult
import com.telnonix.myanmaralphabet.model.Character
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import app.logging.Logger

/**
 * Checks the answer to the current question. A right one moves to the next question, or, after
 * the last, saves the test as passed and shows the result dialog; a wrong one keeps the question.
 */
class SetResult(
    private val viewModel: TestViewModel,
    private val answer: String,
    private val character: Character,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    constructor(viewModel: TestViewModel, answer: String, character: Character, completion: Continuation<*>?) :
        this(viewModel, answer, character)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { invoke() }).startCoroutineUninterceptedOrReturn(completion)

    suspend operator fun invoke() {
        try {
            // With no current question, such as after the last one was answered, the block does
            // nothing.
            val question = viewModel.currentQuestion ?: return
            if (!viewModel.alphabetPresenceChecker.execute(AlphabetPresenceChecker.Param(answer, question))) {
                viewModel.view?.showResult(AnswerResult.RESULT_WRONG)
                return
            }
            viewModel.correctCount++
            viewModel.view?.showResult(AnswerResult.RESULT_SUCCESS)
            viewModel.view?.showProgress(viewModel.correctCount.toString(), viewModel.testCount.toString())
            // correctCount is the index of the next question: after the third right answer it is
            // 3, so questions[3] comes next. Past the end, getOrNull gives null, which ends the
            // test.
            viewModel.currentQuestion = viewModel.questions.getOrNull(viewModel.correctCount)
            val next = viewModel.currentQuestion
            if (next != null) {
                viewModel.view?.showTest(next)
            } else {
                // The test is saved before the dialog is shown. If the save throws, the dialog is
                // skipped and control goes to the catch.
                viewModel.saveCompletedTest.execute(viewModel.selectedTest)
                viewModel.view?.showResultDialog(character, AnswerResult.RESULT_SUCCESS)
            }
        } catch (throwable: Throwable) {
            Logger.logError(throwable)
            viewModel.crashlyticBridge.record(throwable)
        }
    }
}
