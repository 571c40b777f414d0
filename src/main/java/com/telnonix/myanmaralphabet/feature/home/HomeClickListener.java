/*
 * One listener class serves several home controls, and each instance is fixed to an id that picks
 * its action in onClick. Ids 0 and 1 start the level list and the character list. Id 2 flips the
 * stored language and restarts from the splash. Any other id shows the About dialog.
 */
package com.telnonix.myanmaralphabet.feature.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telnonix.myanmaralphabet.R;
import com.telnonix.myanmaralphabet.feature.characterlist.CharacterListActivity;
import com.telnonix.myanmaralphabet.feature.levellist.LevelListActivity;

import dialog.MessageDialogFragment;
import leveltype.AlphabetLevelType;
import progress.LanguageProvider;

/**
 * The home screen's controls: 0 Learn, 1 Practice, 2 the language toggle, 3 About.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int id;

    public HomeClickListener(HomeActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 0:
                activity.startActivity(new Intent(activity, LevelListActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, CharacterListActivity.class));
                break;
            case 2:
                // The cast requires the activity's view model to be a HomeViewModel; the provider
                // read here is also the one written below.
                LanguageProvider languageProvider = ((HomeViewModel) activity.getViewModel()).languageProvider;
                // This is a toggle: ENGLISH becomes MYANMAR, and any other stored value, MYANMAR
                // included, becomes ENGLISH.
                AlphabetLevelType language = languageProvider.getLevelType() == AlphabetLevelType.ENGLISH
                        ? AlphabetLevelType.MYANMAR : AlphabetLevelType.ENGLISH;
                // The one computed value is stored first, then applied to the activity, then the
                // splash is opened.
                languageProvider.setLevelType(language);
                activity.applyLanguage(language);
                activity.navigateToSplash();
                break;
            default:
                MessageDialogFragment about = new MessageDialogFragment();
                Bundle arguments = new Bundle();
                // Only a message is passed; unlike the exit dialog's arguments, no confirm label
                // is set.
                arguments.putInt("message", R.string.about_text);
                about.setArguments(arguments);
                about.show(activity.getSupportFragmentManager(), "about");
                break;
        }
    }
}
