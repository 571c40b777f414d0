/*
 * Checks the alphabet use cases against the shared dispatcher provider, running each suspend call
 * with runBlocking. The tests walk the whole letter-and-test chain, find the next step from
 * completed progress, list the letters each test covers, and check that drawn text matches a
 * letter or its look-alikes.
 */
package app.alphabet

import app.alphabet.model.Alphabet
import app.alphabet.model.TestLevel
import coroutines.DefaultDispatcherProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class UseCaseTest {
    private val dispatchers = DefaultDispatcherProvider()

    @Test
    fun nextAlphabetWalksTheWholeChainAndFailsOutsideIt() = runBlocking {
        val useCase = NextAlphabetUseCase(dispatchers)
        val chain = mutableListOf<Any>(Alphabet.WA)
        // The loop stops only on LEVEL_ALL_PASS, so a chain that never reaches it would hang the
        // test.
        while (chain.last() != TestLevel.LEVEL_ALL_PASS) {
            val next = useCase.execute(chain.last())
            // Each step yields either a letter or a test; the !! fails the test if both are null.
            chain.add(next.alphabet ?: next.test!!)
        }
        // The chain starts WA, HTA, TAA, then LEVEL_1_TEST, then GA: the first test follows its
        // three letters.
        assertEquals(listOf(Alphabet.WA, Alphabet.HTA, Alphabet.TAA, TestLevel.LEVEL_1_TEST, Alphabet.GA), chain.take(5))
        assertEquals(listOf(TestLevel.LEVEL_8_TEST, TestLevel.LEVEL_FINAL_TEST, TestLevel.LEVEL_ALL_PASS), chain.takeLast(3))
        // Comparing sets proves every letter and every test level appears in the chain at least
        // once.
        assertEquals(Alphabet.values().toSet() + TestLevel.values().toSet(), chain.toSet())
        // LEVEL_ALL_PASS is the end, so asking for its next step must throw with this message.
        try {
            useCase.execute(TestLevel.LEVEL_ALL_PASS)
            fail()
        } catch (e: Throwable) {
            assertEquals("Error in finding next alphabet", e.message)
        }
    }

    @Test
    fun progressLevelFindsTheNextStep() = runBlocking {
        val useCase = ProgressLevelUseCase(dispatchers)
        suspend fun next(alphabets: List<Alphabet>, tests: List<TestLevel>) =
            useCase.execute(ProgressLevelUseCase.ProgressParams(alphabets, tests))
        // With nothing completed, the first step is WA.
        assertEquals(CurrentAlphabetResult(Alphabet.WA, null), next(emptyList(), emptyList()))
        // GA follows LEVEL_1_TEST in the chain, so a passed test moves on even though HTA is
        // missing from the completed letters.
        assertEquals(CurrentAlphabetResult(Alphabet.GA, null), next(listOf(Alphabet.TAA, Alphabet.WA), listOf(TestLevel.LEVEL_1_TEST)))
        // All three letters before the first test are done, so the next step is LEVEL_1_TEST, not
        // a letter.
        assertEquals(CurrentAlphabetResult(null, TestLevel.LEVEL_1_TEST), next(listOf(Alphabet.HTA, Alphabet.TAA, Alphabet.WA), emptyList()))
        assertEquals(CurrentAlphabetResult(null, TestLevel.LEVEL_ALL_PASS), next(Alphabet.values().toList(), TestLevel.values().toList()))
    }

    @Test
    fun alphabetListBuilderGivesEachTestItsLetters() = runBlocking {
        val useCase = AlphabetListBuilder(dispatchers)
        val first = useCase.execute(TestLevel.LEVEL_1_TEST)
        // The first test covers exactly the three letters that precede it in the chain.
        assertEquals(3, first.testCount)
        assertEquals(listOf(Alphabet.WA, Alphabet.HTA, Alphabet.TAA), first.newAlphabetList)
        val last = useCase.execute(TestLevel.LEVEL_FINAL_TEST)
        // The final test draws 15 letters from a list that holds every letter.
        assertEquals(15, last.testCount)
        assertEquals(Alphabet.values().toSet(), last.newAlphabetList.toSet())
        // For the final test the old and new lists are the same instance.
        assertSame(last.oldAlphabetList, last.newAlphabetList)
    }

    @Test
    fun presenceCheckerAcceptsTheLetterAndItsLookAlikes() = runBlocking {
        val useCase = AlphabetPresenceChecker(dispatchers)
        suspend fun check(text: String?, alphabet: Alphabet) = useCase.execute(AlphabetPresenceChecker.Param(text, alphabet))
        assertTrue(check("\u1000", Alphabet.KA))
        // Look-alikes count: the string "0" is accepted for WA.
        assertTrue(check("0", Alphabet.WA))
        assertTrue(check("\u1012", Alphabet.DAA))
        assertFalse(check("\u1001", Alphabet.KA))
        // Null text yields false rather than throwing.
        assertFalse(check(null, Alphabet.KA))
    }
}
