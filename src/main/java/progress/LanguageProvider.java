package progress;

import leveltype.AlphabetLevelType;

/**
 * Reads and saves the app's language.
 */
public interface LanguageProvider {
    AlphabetLevelType getLevelType();

    void setLevelType(AlphabetLevelType alphabetLevelType);
}
