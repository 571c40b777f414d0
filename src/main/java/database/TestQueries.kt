/*
 * Reads and writes the completedTest table through a SQLDelight driver. selectAll builds a query
 * registered in the selectAll listener list, and insert writes through the driver and then
 * notifies that list.
 */
package database

import app.database.TestRow
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

/**
 * Queries on the completedTest table; saving a test again replaces its row.
 */
class TestQueries(private val driver: SqlDriver) : TransacterImpl(driver) {
    internal val selectAll = mutableListOf<Query<*>>()

    fun selectAll(): Query<TestRow> = Query(3, selectAll, driver, "LocalDatabase.sq", "selectAll",
        "SELECT id, date FROM completedTest") { cursor -> TestRow(cursor.getLong(0)!!, cursor.getString(1)!!) }

    fun insert(id: Long, date: String) {
        driver.execute(4, "INSERT OR REPLACE INTO completedTest (id, date) VALUES (?, ?)", 2) {
            bindLong(1, id)
            bindString(2, date)
        }
        // Notifying after the write makes observed selectAll queries run again and pick up the new
        // or replaced row.
        notifyQueries(4) { selectAll }
    }
}
