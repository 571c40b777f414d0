package com.telnonix.myanmaralphabet.feature.levellist;

import androidx.lifecycle.w_2;

import java.util.List;

import app.levellist.LevelListView;

import q6.LevelListViewModelContract;
import q6.ViewModelHost;

import t6.CrashlyticBridge;

import app.alphabet.AlphabetListLoader;
import app.alphabet.ProgressLevelUseCase;

import u8.KotlinUtils;

import w6.Alphabet;
import w6.TestLevel;

/**
 * Holds one data holder for the alphabets and one for the test levels. Every attached view binds
 * to these same holders.
 */
public final class LevelListViewModel extends LevelListViewModelContract {

    public final CrashlyticBridge crashlyticBridge;
    public final w_2<List<Alphabet>> levelsData;

    public final AlphabetListLoader levelSource;

    public final ProgressLevelUseCase navigator;

    public final AlphabetListLoader progressSource;
    public final w_2<List<TestLevel>> progressData;

    public LevelListViewModel(AlphabetListLoader levelSource, AlphabetListLoader progressSource, CrashlyticBridge crashlyticBridge, ProgressLevelUseCase navigator) {
        KotlinUtils.checkParameterNotNull(crashlyticBridge, "crashlyticBridge");
        this.levelSource = levelSource;
        this.progressSource = progressSource;
        this.crashlyticBridge = crashlyticBridge;
        this.navigator = navigator;
        // Both holders are created once per view model, so a view attached again receives the same
        // instances and the data already in them.
        this.levelsData = new w_2<>();
        this.progressData = new w_2<>();
    }

    @Override // q6.LevelListViewModelContract
    public final void attachView(ViewModelHost viewHost) {
        KotlinUtils.checkParameterNotNull(viewHost, "viewable");
        this.view = (LevelListView) viewHost;
        ((LevelListView) this.view).bindTestLevels(this.progressData);
        LevelListView levelListView = (LevelListView) this.view;
        if (levelListView != null) {
            levelListView.bindAlphabets(this.levelsData);
        }
    }

}
