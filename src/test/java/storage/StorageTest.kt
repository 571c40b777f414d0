package storage

import app.alphabet.AlphabetListLoader
import app.alphabet.SaveCompletedAlphabet
import app.alphabet.SaveCompletedTest
import app.alphabet.model.Alphabet
import app.alphabet.model.TestLevel
import coroutines.DefaultDispatcherProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
}
