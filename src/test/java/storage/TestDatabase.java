package storage;

import android.content.Context;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.squareup.sqldelight.android.AndroidSqliteDriver;

import database.LocalDatabase;
import databaseimpl.LocalDatabaseImpl;

/** Opens the app database on its file the way SingletonComponentImpl builds its driver. */
public final class TestDatabase {
    public static LocalDatabase open(Context context) {
        AndroidSqliteDriver.Callback callback = new AndroidSqliteDriver.Callback(LocalDatabase.Companion.getSchema());
        return new LocalDatabaseImpl(new AndroidSqliteDriver(
                new FrameworkSQLiteOpenHelper(context, "myanmaralphabet.db", callback, false, false)));
    }
}
