/*
 * Tests the level list and the character list. Progress is seeded straight into the app's database
 * through SaveCompletedAlphabet and SaveCompletedTest, and each screen is started only after that,
 * so it reads the seeded state. opened() takes the next intent the activity started, checks its
 * target class and returns its "id" extra, or -1 if there is none. Each call consumes one started
 * intent, so it must follow the click that started it. One test also plays through the final test
 * screen, pausing and later resuming the level list around it through a kept controller.
 */
package com.telnonix.myanmaralphabet.feature

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import app.alphabet.SaveCompletedAlphabet
import app.alphabet.SaveCompletedTest
import app.alphabet.model.Alphabet
import app.alphabet.model.TestLevel
import com.telnonix.myanmaralphabet.R
import com.telnonix.myanmaralphabet.appDatabase
import com.telnonix.myanmaralphabet.click
import com.telnonix.myanmaralphabet.draw
import com.telnonix.myanmaralphabet.idleMain
import com.telnonix.myanmaralphabet.next
import com.telnonix.myanmaralphabet.provideMedia
import com.telnonix.myanmaralphabet.sample
import com.telnonix.myanmaralphabet.waitMain
import com.telnonix.myanmaralphabet.feature.charactercanvas.CharacterCanvasActivity
import com.telnonix.myanmaralphabet.feature.characterlist.CharacterListActivity
import com.telnonix.myanmaralphabet.feature.levellist.LevelListActivity
import com.telnonix.myanmaralphabet.feature.practicecharactercanvas.PracticeCharacterCanvasActivity
import com.telnonix.myanmaralphabet.feature.test.TestActivity
import com.telnonix.myanmaralphabet.start
import com.telnonix.myanmaralphabet.text
import coroutines.DefaultDispatcherProvider
import kotlinx.coroutines.runBlocking
import leveltype.AlphabetLevelType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import progress.ProgressProvider
import storage.AlphabetCompletedStorage
import storage.TestCompletedStorage

@RunWith(RobolectricTestRunner::class)
class ListsTest {
    private fun opened(activity: android.app.Activity, screen: Class<*>): Int {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return intent.getIntExtra("id", -1)
    }

    @Test
    fun levelListShowsTheNextLetterOrTestAndOpensIt() {
        // With nothing saved, the next button names WA and opens the learning canvas on WA's key.
        val fresh = start(LevelListActivity::class.java)
        assertEquals(Alphabet.WA.title, fresh.text(R.id.btnNext))
        fresh.click(R.id.btnNext)
        assertEquals(Alphabet.WA.key.value, opened(fresh, CharacterCanvasActivity::class.java))

        // runBlocking waits for all three saves, so the list started afterwards sees them;
        // completing WA, HTA and TAA is expected to offer Test 1 and a count ending in 3.
        val save = SaveCompletedAlphabet(DefaultDispatcherProvider(), AlphabetCompletedStorage(appDatabase()))
        runBlocking { listOf(Alphabet.WA, Alphabet.HTA, Alphabet.TAA).forEach { save.execute(it) } }
        val levels = start(LevelListActivity::class.java)
        assertEquals("Test 1", levels.text(R.id.btnNext))
        assertTrue(levels.text(R.id.tvAlphabetCount).endsWith("3"))
        // The completed letters are shown in one text, joined by single spaces.
        assertEquals("\u1010 \u1011 \u101D", levels.text(R.id.tvCompletedAlphabets))
        levels.click(R.id.btnNext)
        assertEquals(TestLevel.LEVEL_1_TEST.config.id, opened(levels, TestActivity::class.java))
        levels.click(R.id.btnBack)
        assertTrue(levels.isFinishing)
    }

    @Test
    fun afterTheFinalTestTheLevelListSaysEveryTestIsPassed() {
        // Sounds need a length because the test screen below plays its letters.
        provideMedia()
        val saveLetter = SaveCompletedAlphabet(DefaultDispatcherProvider(), AlphabetCompletedStorage(appDatabase()))
        val saveTest = SaveCompletedTest(DefaultDispatcherProvider(), TestCompletedStorage(appDatabase()))
        runBlocking {
            Alphabet.values().forEach { saveLetter.execute(it) }
            // Every letter and the first eight test levels are marked done, which leaves Test 9 as
            // the next button.
            TestLevel.values().take(8).forEach { saveTest.execute(it) }
        }
        // The controller is kept so the list can be paused, stopped, restarted and resumed around
        // the test screen, as happens when another activity covers it.
        val controller = Robolectric.buildActivity(LevelListActivity::class.java).setup()
        val levels = controller.get().also { idleMain() }
        assertEquals("Test 1 Test 2 Test 3 Test 4 Test 5 Test 6 Test 7 Test 8", levels.text(R.id.tvCompletedTests))
        assertEquals("Test 9", levels.text(R.id.btnNext))
        levels.click(R.id.btnNext)
        controller.pause().stop()

        val test: TestActivity = levels.next()
        var result: DialogFragment? = null
        // Each round draws whichever letter the test asks for and waits two seconds. The loop ends
        // only once the result dialog exists, so it does not depend on how many questions the last
        // test has.
        while (result == null) {
            test.getBinding().drawingView.draw(sample(test.currentAlphabet))
            waitMain(2)
            result = test.supportFragmentManager.findFragmentByTag("result_dialog") as DialogFragment?
        }
        result.dialog!!.findViewById<View>(R.id.btnNext)!!.performClick()
        waitMain(1)
        // Passing the final test finishes the screen and starts nothing further.
        assertTrue(test.isFinishing)
        assertNull(shadowOf(test).nextStartedActivity)

        // Only after the list is restarted and resumed is it expected to report every test passed
        // and hide its next button.
        controller.restart().resume()
        idleMain()
        assertEquals("You have passed every test!", levels.text(R.id.tvCompletedTests))
        assertEquals(View.INVISIBLE, levels.findViewById<View>(R.id.btnNext)!!.visibility)
    }

    @Test
    fun characterListOpensEachLettersPracticeAndFillsItsAd() {
        val list = start(CharacterListActivity::class.java)
        // For each of six cells, a click must open the practice canvas with that cell's letter
        // key.
        val cells = mapOf(R.id.ka to Alphabet.KA, R.id.nya to Alphabet.NYA, R.id.sa to Alphabet.SA, R.id.zaa to Alphabet.ZAA,
            R.id.wa to Alphabet.WA, R.id.a to Alphabet.A)
        for ((cell, letter) in cells) {
            list.click(cell)
            assertEquals(letter.key.value, opened(list, PracticeCharacterCanvasActivity::class.java))
        }
        assertEquals("Sample advertiser", list.text(R.id.native_ad_title))
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.native_ad_call_to_action)!!.visibility)
        assertEquals(R.drawable.practice_mm_2, shadowOf((list.findViewById<View>(R.id.ivTitle) as ImageView).drawable).createdFromResId)
        list.click(R.id.btnBack)
        assertTrue(list.isFinishing)

        // Storing ENGLISH as the level type changes the title art of a newly started list to the
        // English image.
        ProgressProvider(RuntimeEnvironment.getApplication()).levelType = AlphabetLevelType.ENGLISH
        val english = start(CharacterListActivity::class.java)
        assertEquals(R.drawable.practice_en_2_1, shadowOf((english.findViewById<View>(R.id.ivTitle) as ImageView).drawable).createdFromResId)
    }
}
