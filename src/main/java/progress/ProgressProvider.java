/*
 * Saves the chosen language by its enum name under the "language" key and reads it back the same
 * way, falling back to Myanmar when nothing is stored.
 */
package progress;

import android.content.Context;
import android.content.SharedPreferences;

import leveltype.AlphabetLevelType;

/**
 * The language preference, kept in the app's shared preferences; Myanmar until one is chosen.
 */
public class ProgressProvider implements LanguageProvider {
    private final SharedPreferences preferences;

    public ProgressProvider(Context context) {
        preferences = context.getSharedPreferences("myanmaralphabet", Context.MODE_PRIVATE);
    }

    @Override
    public AlphabetLevelType getLevelType() {
        // valueOf throws IllegalArgumentException if the stored string is not a constant name, so
        // only names written by setLevelType should be kept under this key.
        return AlphabetLevelType.valueOf(preferences.getString("language", AlphabetLevelType.MYANMAR.name()));
    }

    @Override
    public void setLevelType(AlphabetLevelType alphabetLevelType) {
        // apply writes to disk in the background; the in-memory value is visible to getLevelType
        // at once.
        preferences.edit().putString("language", alphabetLevelType.name()).apply();
    }
}
