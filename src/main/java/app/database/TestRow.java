package app.database;

/**
 * A row of the completedTest table: the test id and the date it was completed.
 */
public final class TestRow {
    public final long id;
    public final String date;

    public TestRow(long id, String date) {
        this.id = id;
        this.date = date;
    }
}
