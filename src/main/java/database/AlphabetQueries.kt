/*
 * Reads and writes the completedAlphabet table through a SQLDelight driver. selectAll builds a
 * query registered in the selectAll listener list, and insert writes through the driver and then
 * notifies that same list.
 */
package database

import app.database.AlphabetRow
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

/**
 * Queries on the completedAlphabet table; saving a letter again replaces its row.
 */
class AlphabetQueries(private val driver: SqlDriver) : TransacterImpl(driver) {
    internal val selectAll = mutableListOf<Query<*>>()

    fun selectAll(): Query<AlphabetRow> = Query(1, selectAll, driver, "LocalDatabase.sq", "selectAll",
        "SELECT id, date FROM completedAlphabet") { cursor -> AlphabetRow(cursor.getLong(0)!!, cursor.getString(1)!!) }

    fun insert(id: Long, date: String) {
        driver.execute(2, "INSERT OR REPLACE INTO completedAlphabet (id, date) VALUES (?, ?)", 2) {
            bindLong(1, id)
            bindString(2, date)
        }
        // The notification must follow the write, so any query built by selectAll that is being
        // observed runs again and sees the new or replaced row.
        notifyQueries(2) { selectAll }
    }
}
