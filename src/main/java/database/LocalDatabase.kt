/*
 * Declares the app database: one query object per table, plus a version 1 schema whose create step
 * makes both tables. Both tables have the same shape, an id primary key and a non-null date text,
 * so each id has at most one row.
 */
package database

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

/**
 * The app's SQLite database (myanmaralphabet.db): the completed letters and the completed tests.
 */
interface LocalDatabase : Transacter {
    val alphabetQueries: AlphabetQueries
    val testQueries: TestQueries

    companion object {
        val Schema: SqlDriver.Schema = object : SqlDriver.Schema {
            override val version: Int = 1

            override fun create(driver: SqlDriver) {
                // create runs only when the database file is new; the null identifier means the
                // driver does not cache these one-off statements.
                driver.execute(null, "CREATE TABLE completedAlphabet (id INTEGER NOT NULL PRIMARY KEY, date TEXT NOT NULL)", 0)
                driver.execute(null, "CREATE TABLE completedTest (id INTEGER NOT NULL PRIMARY KEY, date TEXT NOT NULL)", 0)
            }

            override fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int) {
            }
        }
    }
}
