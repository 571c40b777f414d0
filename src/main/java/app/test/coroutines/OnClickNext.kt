/*
 * Runs after a passed test as a coroutine block that asks the next-alphabet use case what follows
 * the selected test. It acts on the first case that applies: a letter, then the all-pass level,
 * then another test. A letter is also reported through the analytic bridge, and any throwable is
 * logged and recorded instead of propagating.
 */
package app.test.coroutines

import app.alphabet.model.TestLevel
import com.telnonix.myanmaralphabet.feature.test.TestViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import app.logging.Logger

/**
 * After a passed test: opens the learn canvas of the letter that follows it, loads the next test,
 * or, after the final test, closes the test screen.
 */
class OnClickNext(private val viewModel: TestViewModel) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The completion is dropped; the block needs only the view model.
     */
    constructor(viewModel: TestViewModel, completion: Continuation<*>?) : this(viewModel)

    /**
     * Lets Java launch the block as a two-argument function. The scope is ignored, and the suspend
     * body starts directly on the given completion.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { invoke() }).startCoroutineUninterceptedOrReturn(completion)

    suspend operator fun invoke() {
        try {
            val result = viewModel.nextAlphabetUseCase.execute(viewModel.selectedTest)
            val alphabet = result.alphabet
            if (alphabet != null) {
                viewModel.analyticBridge.logAlphabet(alphabet)
                viewModel.view?.openCharacterCanvas(alphabet)
            } else if (result.test == TestLevel.LEVEL_ALL_PASS) {
                viewModel.view?.finish()
            } else {
                result.test?.let { viewModel.loadTest(it) }
            }
        } catch (throwable: Throwable) {
            Logger.logError(throwable)
            viewModel.crashlyticBridge.record(throwable)
        }
    }
}
