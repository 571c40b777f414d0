package app.levellist;

import androidx.lifecycle.MutableLiveData;

import com.telnonix.myanmaralphabet.app.viewmodel.ViewModelHost;

import java.util.List;

import app.alphabet.model.Alphabet;
import app.alphabet.model.TestLevel;

/**
 * The level list screen: the completed letters and tests, and the next step.
 */
public interface LevelListView extends ViewModelHost {
    void bindTestLevels(MutableLiveData<List<TestLevel>> testLevels);

    void bindAlphabets(MutableLiveData<List<Alphabet>> alphabets);

    void showAlphabet(Alphabet alphabet);

    void showLevelDetails(TestLevel testLevel);

    void showCompletedTestCount(int count);

    void showCompletedAlphabetCount(int count);
}
