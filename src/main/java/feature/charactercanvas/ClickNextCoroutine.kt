/*
 * Asks the next-alphabet use case what follows the current alphabet, then either switches the view
 * model to the returned alphabet or hands the result's test to the UI. A new alphabet resets the
 * correct count and is stored before the Main-dispatcher notify step, which reads both fields.
 * When the result has neither an alphabet nor a test, nothing changes. Any throwable is logged and
 * recorded instead of propagating.
 */
package feature.charactercanvas

import com.telnonix.myanmaralphabet.feature.charactercanvas.CharacterCanvasViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.Logger

// Coroutine invoked inside [CharacterCanvasViewModel.onClickNext].
//
// Selects and publishes the next alphabet to practice.
class ClickNextCoroutine(private val viewModel: CharacterCanvasViewModel) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The completion argument is discarded.
     */
    constructor(viewModel: CharacterCanvasViewModel, completion: Continuation<*>?) : this(viewModel)

    /**
     * Starts the suspending invoke() with completion as its continuation without dispatching,
     * returning either its result or the suspended marker.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { invoke() }).startCoroutineUninterceptedOrReturn(completion)

    suspend operator fun invoke() {
        try {
            viewModel.run {
                val result = nextAlphabetUseCase.execute(alphabet)
                val alp = result.alphabet
                if (alp != null) {
                    // Both assignments must happen before the switch to Main, because
                    // ClickNextNotifyCoroutine shows these exact values.
                    correctCount = 0
                    alphabet = alp

                    analyticBridge.logAlphabet(alp)
                    withContext(Dispatchers.Main) {
                        // UI : show alphabet on UI
                        ClickNextNotifyCoroutine(viewModel).invoke()
                    }
                } else if (result.test != null) { // alp == null && result.test != null
                    withContext(Dispatchers.Main) {
                        // UI : show test level on UI
                        ClickNextFeedbackCoroutine(viewModel, result).invoke()
                    }
                }
            }
        } catch (throwable: Throwable) {
            Logger.logError(throwable)
            viewModel.crashlyticBridge.record(throwable)
        }
    }
}
