/*
 * Checks whether the recognized result string matches the view model's current alphabet and shows
 * success or wrong for the given character on the main dispatcher. `SetResult` captures the three
 * arguments so the step can be started as a coroutine block. Failures are logged and recorded, not
 * rethrown.
 */
package app.practice

import app.alphabet.AlphabetPresenceChecker
import app.logging.Logger
import com.telnonix.myanmaralphabet.model.AnswerResult
import com.telnonix.myanmaralphabet.feature.practicecharactercanvas.PracticeCharacterCanvasViewModel
import com.telnonix.myanmaralphabet.model.Character
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun setResult(viewModel: PracticeCharacterCanvasViewModel, result: String?, character: Character){
    try{
        // `result` may be null and is passed unchanged. `currentAlphabet` is read when this call
        // runs, not when the block was built.
        val alphabetSuccess = viewModel.alphabetPresenceChecker.execute(
            AlphabetPresenceChecker.Param(
                result,
                viewModel.currentAlphabet
            )
        )
        withContext(Dispatchers.Main) {
            // If the view has been detached by the time the main dispatcher runs this, nothing is
            // shown.
            val view = viewModel.view ?: return@withContext
            // A true check gives `RESULT_SUCCESS`; false gives `RESULT_WRONG`.
            val answerResult =
                if (alphabetSuccess) AnswerResult.RESULT_SUCCESS else AnswerResult.RESULT_WRONG
            view.showResult(character, answerResult)
        }

    }catch(ex: Throwable){
        Logger.logError(ex)
        viewModel.crashlyticBridge.record(ex)
    }
}

/**
 * The setResult step as a coroutine block that Java launches.
 */
class SetResult(
    private val viewModel: PracticeCharacterCanvasViewModel,
    private val result: String?,
    private val character: Character,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    constructor(viewModel: PracticeCharacterCanvasViewModel, result: String?, character: Character, completion: Continuation<*>?) :
        this(viewModel, result, character)

    /**
     * The scope argument is unused, and the captured fields are passed to `setResult` as they were
     * when the block was built.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { setResult(viewModel, result, character) }).startCoroutineUninterceptedOrReturn(completion)
}
