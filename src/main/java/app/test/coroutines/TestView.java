package app.test.coroutines;

import com.telnonix.myanmaralphabet.app.viewmodel.ViewModelHost;
import com.telnonix.myanmaralphabet.model.AnswerResult;
import com.telnonix.myanmaralphabet.model.Character;

import app.alphabet.model.Alphabet;

/**
 * The test screen as its view model sees it.
 */
public interface TestView extends ViewModelHost {
    void showTest(Alphabet alphabet);

    void openCharacterCanvas(Alphabet alphabet);

    void showResultDialog(Character character, AnswerResult result);

    void showResult(AnswerResult result);

    void showProgress(String correctCount, String testCount);

    void resetCanvas();

    /** Closes the test screen, back to the screen that opened it. */
    void finish();
}
