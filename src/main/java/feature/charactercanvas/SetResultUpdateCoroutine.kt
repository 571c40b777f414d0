package feature.charactercanvas

import androidx.lifecycle.viewModelScope
import com.telnonix.myanmaralphabet.model.Character
import com.telnonix.myanmaralphabet.model.AnswerResult
import com.telnonix.myanmaralphabet.feature.charactercanvas.CharacterCanvasViewModel
import kotlinx.coroutines.launch

// Coroutine launched on the Main dispatcher to update the UI based
// on whether the checked answer was correct.
class SetResultUpdateCoroutine(
    private val isCorrect: Boolean,
    private val viewModel: CharacterCanvasViewModel,
    private val character: Character,
) {
    suspend operator fun invoke() {
        if (isCorrect) {
            // Progress shows the incremented value, e.g. 2 of 3 becomes 3 of 3.
            viewModel.correctCount = viewModel.correctCount + 1
            viewModel.view?.showCorrectCount(
                viewModel.correctCount.toString(),
                viewModel.maxCorrectCount.toString(),
            )
            viewModel.view?.showResult(AnswerResult.RESULT_SUCCESS)

            // Equality makes the save fire once, when the count reaches the total; a later count
            // of 4 of 3 skips it.
            if (viewModel.correctCount == viewModel.maxCorrectCount) {
                viewModel.view?.showResultDialog(character, AnswerResult.RESULT_SUCCESS)
                // save the result for the current alphabet in the background
                val alphabet = viewModel.alphabet
                viewModel.viewModelScope.launch {
                    SaveResultCoroutine(viewModel, alphabet).invoke()
                }
            }
        } else {
            // A wrong answer leaves the count unchanged.
            viewModel.view?.showResult(AnswerResult.RESULT_WRONG)
        }
    }
}
