package app.practice

import app.alphabet.AlphabetPresenceChecker
import app.alphabet.AnswerResult
import app.logging.Logger
import com.telnonix.myanmaralphabet.feature.practicecharactercanvas.PracticeCharacterCanvasViewModel
import com.telnonix.myanmaralphabet.model.Character
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks the drawn result against the current alphabet and shows success or wrong on the main
 * dispatcher. Failures are only logged and recorded.
 */
internal suspend fun setResult(viewModel: PracticeCharacterCanvasViewModel, result: String?, character: Character){
    try{
        val alphabetSuccess = viewModel.settingsBridge.invoke(
            AlphabetPresenceChecker.Param(
                result = result,
                alphabet = viewModel.currentAlphabet
            )
        )
        withContext(Dispatchers.Main) {
            // A null view drops the result.
            val view = viewModel.mView ?: return@withContext
            val answerResult =
                if (alphabetSuccess) AnswerResult.RESULT_SUCCESS else AnswerResult.RESULT_WRONG
            view.showResult(character, answerResult)
        }

    }catch(ex: Throwable){
        Logger.logError(ex)
        viewModel.crashlyticsBridge.recordError(ex)
    }
}
