package leveltype;

/**
 * The app's language: Myanmar, or English at ordinal 2.
 */
public enum AlphabetLevelType {
    DEFAULT("my"),
    MYANMAR("my"),
    ENGLISH("en");

    public final String languageCode;

    AlphabetLevelType(String languageCode) {
        this.languageCode = languageCode;
    }
}
