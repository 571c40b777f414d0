/*
 * Shows the learner's progress and the next step. The binding is built on the first getBinding
 * call. The view model comes from this activity's view model store, so it survives recreation. On
 * each resume the view model is asked to check progress. It answers through the LevelListView
 * methods, which fill in the counts and completed lists and point the next button at a letter's
 * canvas or at a test, or hide it once all tests pass.
 */
package com.telnonix.myanmaralphabet.feature.levellist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import com.telnonix.myanmaralphabet.R;
import com.telnonix.myanmaralphabet.databinding.ActivityLevelListBinding;
import com.telnonix.myanmaralphabet.feature.charactercanvas.CharacterCanvasActivity;
import com.telnonix.myanmaralphabet.feature.test.TestActivity;

import java.util.List;

import app.alphabet.model.Alphabet;
import app.alphabet.model.TestLevel;
import app.crashlytics.CrashlyticBridge;
import app.levellist.LevelListView;
import app.wiring.NavigationClickListener;
import characterlist.InjectableActivity;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

/**
 * The learning path: the completed letters and tests, and the next step, a letter to learn or a
 * test to take, which its button opens.
 */
public final class LevelListActivity extends InjectableActivity<ActivityLevelListBinding, LevelListView, LevelListViewModel>
        implements LevelListView {
    public CrashlyticBridge crashlyticBridge;
    /**
     * Created on the first getBinding call and reused afterwards, so every method works on the
     * same views.
     */
    public final Lazy binding = LazyKt.lazy(() -> ActivityLevelListBinding.inflate(getLayoutInflater()));
    /**
     * Resolves the view model on first access from this activity's store with the default factory
     * and creation extras, so a recreated activity gets the same instance back.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LevelListViewModel.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);

    @Override
    public ActivityLevelListBinding getBinding() {
        return (ActivityLevelListBinding) binding.getValue();
    }

    @Override
    public LevelListViewModel getViewModel() {
        return (LevelListViewModel) viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back button is wired once here, while the next button is rewired each time the view
        // model picks a step.
        getBinding().btnBack.setOnClickListener(new NavigationClickListener(2, this));
    }

    /**
     * Reads the progress again each time the screen shows, so a letter just learned moves it on.
     */
    @Override
    public void onResume() {
        super.onResume();
        getViewModel().checkCompletedLevel();
    }

    @Override
    public void bindTestLevels(MutableLiveData<List<TestLevel>> testLevels) {
        // With this activity as owner, updates arrive only while it is started, and the observer
        // is removed when it is destroyed.
        testLevels.observe(this, tests -> {
            StringBuilder ids = new StringBuilder();
            for (TestLevel test : tests) {
                // Each test is formatted through test_number with its config id and followed by a
                // space. The trim below drops the last space, so an empty list clears the text.
                ids.append(getString(R.string.test_number, test.config.id)).append(' ');
            }
            getBinding().tvCompletedTests.setText(ids.toString().trim());
        });
    }

    @Override
    public void bindAlphabets(MutableLiveData<List<Alphabet>> alphabets) {
        alphabets.observe(this, letters -> {
            StringBuilder texts = new StringBuilder();
            for (Alphabet letter : letters) {
                // Letter texts are joined by single spaces; trim removes the final one, and an
                // empty list leaves the view empty.
                texts.append(letter.text).append(' ');
            }
            getBinding().tvCompletedAlphabets.setText(texts.toString().trim());
        });
    }

    @Override
    public void showAlphabet(Alphabet alphabet) {
        getBinding().btnNext.setText(alphabet.title);
        getBinding().btnNext.setVisibility(View.VISIBLE);
        // The lambda captures this alphabet, so the button opens the canvas for the letter shown
        // when it was set, with its key value as the id extra. A later call replaces the listener.
        getBinding().btnNext.setOnClickListener(view -> startActivity(
                new Intent(this, CharacterCanvasActivity.class).putExtra("id", alphabet.key.value)));
    }

    @Override
    public void showLevelDetails(TestLevel testLevel) {
        // The all-pass marker puts its message in tvCompletedTests, replacing the list shown
        // there; a later testLevels update writes the list back over it. INVISIBLE keeps the
        // button's layout space.
        if (testLevel == TestLevel.LEVEL_ALL_PASS) {
            getBinding().tvCompletedTests.setText(R.string.all_tests_passed);
            getBinding().btnNext.setVisibility(View.INVISIBLE);
            return;
        }
        // Otherwise the button is labelled with the level's id and opens TestActivity with that
        // same id as the id extra.
        getBinding().btnNext.setText(getString(R.string.test_number, testLevel.config.id));
        getBinding().btnNext.setVisibility(View.VISIBLE);
        getBinding().btnNext.setOnClickListener(view -> startActivity(
                new Intent(this, TestActivity.class).putExtra("id", testLevel.config.id)));
    }

    @Override
    public void showCompletedTestCount(int count) {
        // Both counts go through format string resources, so the wording lives in resources and
        // only the number comes from code.
        getBinding().tvTestCount.setText(getString(R.string.completed_tests, count));
    }

    @Override
    public void showCompletedAlphabetCount(int count) {
        getBinding().tvAlphabetCount.setText(getString(R.string.completed_letters, count));
    }
}
