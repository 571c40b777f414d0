package storage;

import database.LocalDatabase;

/**
 * Where the completed letters are kept: the app database.
 */
public final class AlphabetCompletedStorage {
    public final LocalDatabase database;

    public AlphabetCompletedStorage(LocalDatabase database) {
        this.database = database;
    }
}
