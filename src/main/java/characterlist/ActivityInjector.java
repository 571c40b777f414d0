/*
 * Declares the single call that supplies dependencies to a CharacterListActivity.
 */
package characterlist;

import com.telnonix.myanmaralphabet.feature.characterlist.CharacterListActivity;

public interface ActivityInjector {
    void inject(CharacterListActivity activity);
}
