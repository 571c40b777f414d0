package com.telnonix.myanmaralphabet.feature.characterlist;

import levellist.LevelListViewModelContract;

/**
 * Adds no state or behaviour of its own beyond LevelListViewModelContract.
 */
public final class CharacterListViewModel extends LevelListViewModelContract<Object> {
    public CharacterListViewModel() {
        super();
    }
}
