package app.database;

/**
 * A row of the completedAlphabet table: the letter key and the date it was completed.
 */
public final class AlphabetRow {
    public final long id;
    public final String date;

    public AlphabetRow(long id, String date) {
        this.id = id;
        this.date = date;
    }
}
