package app.functional;

import android.database.sqlite.SQLiteCursor;

/**
 * A function with four arguments that yields a cursor.
 */
public interface CursorFunction<P1, P2, P3, P4, R> {

    /**
     * Arguments are plain Object; the type parameters do not constrain them.
     */
    SQLiteCursor query(Object p1, Object p2, Object p3, Object p4);

}
