/*
 * A view model that adds nothing to LevelListViewModelContract. The activity obtains it by class
 * through ViewModelLazy.
 */
package com.telnonix.myanmaralphabet.feature.characterlist;

import com.telnonix.myanmaralphabet.app.viewmodel.LevelListViewModelContract;

public final class CharacterListViewModel extends LevelListViewModelContract<Object> {
    public CharacterListViewModel() {
        super();
    }
}
