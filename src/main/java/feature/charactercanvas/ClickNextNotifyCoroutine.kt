package feature.charactercanvas

// Coroutine launched on the Main dispatcher to refresh the UI after the
// next alphabet has been selected.
class ClickNextNotifyCoroutine(private val viewModel: CharacterCanvasViewModel) {
    /**
     * Reads the alphabet and count just set by the caller; nothing is shown while callback is
     * null.
     */
    suspend operator fun invoke() {
        // UI : show next alphabet to draw
        viewModel.callback?.showAlphabet(viewModel.alphabet)

        // UI : show progress
        viewModel.callback?.showProgress(
            viewModel.correctCount.toString(),
            viewModel.totalCount.toString(),
        )
    }
}
