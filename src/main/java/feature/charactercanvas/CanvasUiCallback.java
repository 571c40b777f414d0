/*
 * Lists what the learn canvas's view model can ask the screen to show: results, the result dialog,
 * a changed letter, a correct count, and a switch into a test.
 */
package feature.charactercanvas;

import com.telnonix.myanmaralphabet.app.viewmodel.ViewModelHost;
import com.telnonix.myanmaralphabet.model.AnswerResult;
import com.telnonix.myanmaralphabet.model.Character;

import app.alphabet.model.Alphabet;
import app.alphabet.model.TestLevel;

/**
 * The learn canvas as its view model sees it.
 */
public interface CanvasUiCallback extends ViewModelHost {
    void showResultDialog(Character character, AnswerResult result);

    void onAlphabetChanged(Alphabet alphabet);

    void showResult(AnswerResult result);

    /**
     * Both counts arrive already as strings, so the screen only displays them.
     */
    void showCorrectCount(String correctCount, String maxCount);

    void startTest(TestLevel testLevel);
}
