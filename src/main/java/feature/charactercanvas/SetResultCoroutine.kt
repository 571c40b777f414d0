/*
 * Checks the user's answer against the view model's current alphabet with the presence checker,
 * then switches to the Main dispatcher so the update step can change the correct count and show
 * feedback for character. The check itself runs on the caller's dispatcher. Errors from either
 * step are logged and recorded rather than thrown.
 */
package feature.charactercanvas

import com.telnonix.myanmaralphabet.model.Character
import com.telnonix.myanmaralphabet.feature.charactercanvas.CharacterCanvasViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.Logger
import app.alphabet.AlphabetPresenceChecker

// Coroutine invoked inside [CharacterCanvasViewModel.setResult].
//
// Checks the user's [answer] against the current alphabet and forwards
// the verdict, together with [character], to the Main thread for UI feedback.
class SetResultCoroutine(
    private val viewModel: CharacterCanvasViewModel,
    private val answer: String,
    private val character: Character,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The completion argument is discarded.
     */
    constructor(viewModel: CharacterCanvasViewModel, answer: String, character: Character, completion: Continuation<*>?) :
        this(viewModel, answer, character)

    /**
     * Starts the suspending invoke() on completion without dispatching; the return value is either
     * its result or the suspended marker.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { invoke() }).startCoroutineUninterceptedOrReturn(completion)

    suspend operator fun invoke() {
        try {
            val alp = viewModel.alphabet
            val isCorrect = viewModel.alphabetPresenceChecker.execute(
                AlphabetPresenceChecker.Param(
                    answer, alp
                )
            )
            // Count changes and view calls happen here on Main; a correct answer that brings the
            // count to maxCorrectCount also launches saving of the alphabet.
            withContext(Dispatchers.Main) {
                // do UI task
                SetResultUpdateCoroutine(isCorrect, viewModel, character).invoke()
            }
        } catch (throwable: Throwable) {
            Logger.logError(throwable)
            viewModel.crashlyticBridge.record(throwable)
        }
    }
}
