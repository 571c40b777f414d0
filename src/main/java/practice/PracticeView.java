package practice;

import com.telnonix.myanmaralphabet.app.viewmodel.ViewModelHost;
import com.telnonix.myanmaralphabet.model.AnswerResult;
import com.telnonix.myanmaralphabet.model.Character;

import app.alphabet.model.Alphabet;

/**
 * The practice canvas as its view model sees it.
 */
public interface PracticeView extends ViewModelHost {
    void showResult(Character character, AnswerResult result);

    void showAlphabet(Alphabet alphabet);
}
