/*
 * Backs the level list screen with two LiveData holders: one for alphabets and one for test
 * levels. attachView stores the view and hands it both holders to observe. checkCompletedLevel
 * starts a coroutine task that receives this view model, so the work runs off the caller and any
 * result reaches the view through the bound holders. The two loaders, the progress use case and
 * crash reporting are kept as fields for that task to use.
 */
package com.telnonix.myanmaralphabet.feature.levellist;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.levellist.LevelListView;

import com.telnonix.myanmaralphabet.app.binding.ViewBindingUtils;
import com.telnonix.myanmaralphabet.app.viewmodel.LevelListViewModelContract;

import app.crashlytics.CrashlyticBridge;
import app.init.CoroutineScopeLauncher;
import app.levellist.CheckCompletedLevel;

import app.alphabet.AlphabetListLoader;
import app.alphabet.ProgressLevelUseCase;

import kotlin.jvm.internal.Intrinsics;

import app.alphabet.model.Alphabet;
import app.alphabet.model.TestLevel;

public final class LevelListViewModel extends LevelListViewModelContract<LevelListView> {

    public final CrashlyticBridge crashlyticBridge;
    /**
     * Created empty in the constructor and handed to the view as its alphabet source. LiveData
     * keeps only its latest value.
     */
    public final MutableLiveData<List<Alphabet>> levelsData;

    public final AlphabetListLoader completedAlphabetLoader;

    public final ProgressLevelUseCase progressLevelUseCase;

    /**
     * This has the same type as completedAlphabetLoader, so the two are told apart only by
     * constructor argument order. Swapping them still compiles.
     */
    public final AlphabetListLoader completedTestLoader;
    public final MutableLiveData<List<TestLevel>> progressData;

    public LevelListViewModel(AlphabetListLoader completedAlphabetLoader, AlphabetListLoader completedTestLoader, CrashlyticBridge crashlyticBridge, ProgressLevelUseCase progressLevelUseCase) {
        Intrinsics.checkNotNullParameter(crashlyticBridge, "crashlyticBridge");
        this.completedAlphabetLoader = completedAlphabetLoader;
        this.completedTestLoader = completedTestLoader;
        this.crashlyticBridge = crashlyticBridge;
        this.progressLevelUseCase = progressLevelUseCase;
        this.levelsData = new MutableLiveData<>();
        this.progressData = new MutableLiveData<>();
    }

    @Override // LevelListViewModelContract
    public final void attachView(LevelListView viewHost) {
        Intrinsics.checkNotNullParameter(viewHost, "viewable");
        this.view = viewHost;
        this.view.bindTestLevels(this.progressData);
        LevelListView levelListView = this.view;
        if (levelListView != null) {
            levelListView.bindAlphabets(this.levelsData);
        }
    }

    /**
     * Loads the completed letters and tests and shows where the learner stands.
     */
    public final void checkCompletedLevel() {
        // Each call launches a new task in the scope that ViewBindingUtils returns for this view
        // model. Repeated calls do not cancel earlier runs.
        CoroutineScopeLauncher.launch(ViewBindingUtils.getViewModelScope(this), null, new CheckCompletedLevel(this, null), 3);
    }

}
