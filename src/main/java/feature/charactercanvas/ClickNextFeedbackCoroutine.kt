package feature.charactercanvas

import app.alphabet.NextAlphabetResult
import com.telnonix.myanmaralphabet.feature.charactercanvas.CharacterCanvasViewModel

// Coroutine launched on the Main dispatcher to show the test level
// carried by the next-alphabet result.
class ClickNextFeedbackCoroutine(
    private val viewModel: CharacterCanvasViewModel,
    private val result: NextAlphabetResult,
) {
    suspend operator fun invoke() {
        // The caller invokes this only when test is non-null, so the assertion holds.
        viewModel.view?.startTest(result.test!!)
    }
}
