package settingsdata;

import android.content.Context;

import app.alphabet.model.Alphabet;
import app.logging.Logger;
import settings.SettingsRepository;

/**
 * Reports the letters the learner moves on to through the app's Logger.
 */
public final class SettingsRepositoryImpl implements SettingsRepository {
    public SettingsRepositoryImpl(Context context) {
    }

    @Override
    public void logAlphabet(Alphabet alphabet) {
        Logger.log("alphabet %s", alphabet.name());
    }
}
