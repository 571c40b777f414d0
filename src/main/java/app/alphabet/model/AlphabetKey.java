package app.alphabet.model;

/**
 * The key of a letter, 1 to 33; it is the "id" extra and the database row id.
 */
public final class AlphabetKey {
    public final int value;

    public AlphabetKey(int value) {
        this.value = value;
    }
}
