package feature.charactercanvas

import app.alphabet.model.Alphabet
import com.telnonix.myanmaralphabet.feature.charactercanvas.CharacterCanvasViewModel
import app.logging.Logger

// Coroutine invoked inside [CharacterCanvasViewModel.saveResult].
//
// Passes the supplied [alphabet] to the save-result use case.
class SaveResultCoroutine(
    private val viewModel: CharacterCanvasViewModel,
    private val alphabet: Alphabet,
) {
    suspend operator fun invoke() {
        try {
            // Errors are logged and recorded here, so a failed save never escapes the launched
            // coroutine.
            viewModel.saveCompletedAlphabet.execute(alphabet)
        } catch (throwable: Throwable) {
            Logger.logError(throwable)
            viewModel.crashlyticBridge.record(throwable)
        }
    }
}
