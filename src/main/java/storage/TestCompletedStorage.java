package storage;

import database.LocalDatabase;

/**
 * Where the completed tests are kept: the app database.
 */
public final class TestCompletedStorage {
    public final LocalDatabase database;

    public TestCompletedStorage(LocalDatabase database) {
        this.database = database;
    }
}
