/*
 * Runs the completion save and load use cases against appDatabase under Robolectric. The first
 * test saves KA, WA, KA again and one test level, and expects the loaders to return [KA, WA] and
 * [LEVEL_1_TEST], so a repeated save adds no second entry. The second saves a letter and a test
 * under two default time zones and checks that each stored date, read with a 24-hour pattern, lies
 * within a minute of now.
 */
package storage

import app.alphabet.AlphabetListLoader
import app.alphabet.SaveCompletedAlphabet
import app.alphabet.SaveCompletedTest
import app.alphabet.model.Alphabet
import app.alphabet.model.TestLevel
import coroutines.DefaultDispatcherProvider
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.telnonix.myanmaralphabet.appDatabase
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StorageTest {
    @Test
    fun savedLettersAndTestsAreLoadedBackOnce() = runBlocking {
        val dispatchers = DefaultDispatcherProvider()
        val database = appDatabase()
        val alphabets = AlphabetCompletedStorage(database)
        val tests = TestCompletedStorage(database)
        val saveAlphabet = SaveCompletedAlphabet(dispatchers, alphabets)
        saveAlphabet.execute(Alphabet.KA)
        saveAlphabet.execute(Alphabet.WA)
        saveAlphabet.execute(Alphabet.KA)
        SaveCompletedTest(dispatchers, tests).execute(TestLevel.LEVEL_1_TEST)

        assertEquals(listOf(Alphabet.KA, Alphabet.WA), AlphabetListLoader(dispatchers, alphabets).execute(Unit))
        assertEquals(listOf(TestLevel.LEVEL_1_TEST), AlphabetListLoader(dispatchers, tests).execute(Unit))
    }

    @Test
    fun completionTimesKeepTheHourOfTheDay() = runBlocking {
        val dispatchers = DefaultDispatcherProvider()
        val database = appDatabase()
        val zone = TimeZone.getDefault()
        try {
            // Twelve hours apart, so one of the two clocks always reads an hour that a twelve-hour clock writes otherwise.
            for (id in listOf("GMT-06:00", "GMT+06:00")) {
                TimeZone.setDefault(TimeZone.getTimeZone(id))
                SaveCompletedAlphabet(dispatchers, AlphabetCompletedStorage(database)).execute(Alphabet.KA)
                SaveCompletedTest(dispatchers, TestCompletedStorage(database)).execute(TestLevel.LEVEL_1_TEST)
                // executeAsOne needs exactly one row, so the second pass also requires that saving
                // KA and the test again keeps one row each; a date left over from the first pass
                // would parse twelve hours off.
                for (date in listOf(database.alphabetQueries.selectAll().executeAsOne().date, database.testQueries.selectAll().executeAsOne().date)) {
                    val time = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US).parse(date)!!.time
                    assertTrue(date, abs(System.currentTimeMillis() - time) < 60_000)
                }
            }
        } finally {
            // Restores the zone so later tests in this JVM do not run in GMT+06:00.
            TimeZone.setDefault(zone)
        }
    }
}
