package feature.charactercanvas

import com.telnonix.myanmaralphabet.feature.charactercanvas.CharacterCanvasViewModel

// Coroutine launched on the Main dispatcher to refresh the UI after the
// next alphabet has been selected.
class ClickNextNotifyCoroutine(private val viewModel: CharacterCanvasViewModel) {
    /**
     * Reads the alphabet and count just set by the caller; nothing is shown while view is
     * null.
     */
    suspend operator fun invoke() {
        // UI : show next alphabet to draw
        viewModel.view?.onAlphabetChanged(viewModel.alphabet)

        // UI : show progress
        viewModel.view?.showCorrectCount(
            viewModel.correctCount.toString(),
            viewModel.maxCorrectCount.toString(),
        )
    }
}
