/*
 * Implements LocalDatabase by building one AlphabetQueries and one TestQueries on the same driver
 * that backs its own transactions.
 */
package databaseimpl

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import database.AlphabetQueries
import database.LocalDatabase
import database.TestQueries

/**
 * The LocalDatabase on a SQLDelight driver.
 */
class LocalDatabaseImpl(driver: SqlDriver) : TransacterImpl(driver), LocalDatabase {
    override val alphabetQueries = AlphabetQueries(driver)
    override val testQueries = TestQueries(driver)
}
