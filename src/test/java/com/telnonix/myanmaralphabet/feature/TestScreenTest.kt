/*
 * Tests TestActivity, which asks letters one at a time, showing a right or wrong image and moving
 * on only after a right answer. pass() answers WA, HTA and TAA, the questions the screen asks when
 * started without an id, and waits two seconds after each so the result image clears before the
 * next write. It then expects the result dialog. Passing saves the test, which a newly started
 * level list shows in its test count.
 */
package com.telnonix.myanmaralphabet.feature

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import app.alphabet.model.Alphabet
import com.telnonix.myanmaralphabet.R
import com.telnonix.myanmaralphabet.click
import com.telnonix.myanmaralphabet.draw
import com.telnonix.myanmaralphabet.feature.charactercanvas.CharacterCanvasActivity
import com.telnonix.myanmaralphabet.feature.levellist.LevelListActivity
import com.telnonix.myanmaralphabet.feature.test.TestActivity
import com.telnonix.myanmaralphabet.played
import com.telnonix.myanmaralphabet.provideMedia
import com.telnonix.myanmaralphabet.released
import com.telnonix.myanmaralphabet.sample
import com.telnonix.myanmaralphabet.start
import com.telnonix.myanmaralphabet.text
import com.telnonix.myanmaralphabet.waitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TestScreenTest {
    @Before
    fun media() = provideMedia()

    private fun TestActivity.write(letter: Alphabet) = getBinding().drawingView.draw(sample(letter))

    private fun TestActivity.image() = shadowOf(getBinding().ivResult.drawable).createdFromResId

    private fun TestActivity.pass(): DialogFragment {
        for (letter in listOf(Alphabet.WA, Alphabet.HTA, Alphabet.TAA)) {
            write(letter)
            waitMain(2)
        }
        return supportFragmentManager.findFragmentByTag("result_dialog") as DialogFragment
    }

    @Test
    fun questionsAreAnsweredOneByOne() {
        // Without an id extra, the first question is WA, its sound plays during setup and the
        // counter is out of 3.
        val test = start(TestActivity::class.java)
        assertEquals(Alphabet.WA.title, test.text(R.id.tvTitle))
        assertTrue(test.mediaPlayer.played(Alphabet.WA))
        val player = test.mediaPlayer
        assertEquals("0 / 3", test.text(R.id.tvResultCount))

        // A wrong answer shows the wrong image and keeps the same question.
        test.write(Alphabet.KA)
        assertEquals(R.drawable.wrong, test.image())
        assertEquals(Alphabet.WA.title, test.text(R.id.tvTitle))
        waitMain(2)
        // A right answer raises the count, moves to HTA, plays it on a new player and releases the
        // old one. Drawing stays blocked until the two-second wait hides the result and clears the
        // strokes.
        test.write(Alphabet.WA)
        assertEquals(R.drawable.right, test.image())
        assertEquals("1 / 3", test.text(R.id.tvResultCount))
        assertEquals(Alphabet.HTA.title, test.text(R.id.tvTitle))
        assertTrue(test.mediaPlayer.played(Alphabet.HTA))
        assertTrue(player.released())
        assertFalse(test.getBinding().drawingView.drawable)
        waitMain(2)
        assertEquals(View.GONE, test.getBinding().ivResult.visibility)
        assertTrue(test.getBinding().drawingView.drawable)
        assertTrue(test.getStrokeManager().drawCharacter.lines.isEmpty())

        // A single touch and then clear empties the current line; check with nothing drawn is
        // counted as wrong.
        test.getBinding().drawingView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        test.click(R.id.ivClear)
        assertTrue(test.getStrokeManager().currentLine.points.isEmpty())
        test.click(R.id.btnCheck)
        assertEquals(R.drawable.wrong, test.image())
        test.click(R.id.btnBack)
        assertTrue(test.isFinishing)
    }

    @Test
    fun passingSavesTheTestAndNextOpensTheFollowingLetter() {
        val test = start(TestActivity::class.java)
        val dialog = test.pass()
        assertTrue(dialog.dialog!!.isShowing)
        assertTrue(start(LevelListActivity::class.java).text(R.id.tvTestCount).endsWith("1"))

        // Redraw restarts the test from WA with the count back at 0.
        dialog.dialog!!.findViewById<View>(R.id.brnRedraw)!!.performClick()
        waitMain(1)
        assertEquals("0 / 3", test.text(R.id.tvResultCount))
        assertEquals(Alphabet.WA.title, test.text(R.id.tvTitle))

        // Passing again and pressing next starts the learning canvas on GA and finishes the test.
        test.pass().dialog!!.findViewById<View>(R.id.btnNext)!!.performClick()
        waitMain(1)
        val next = shadowOf(test).nextStartedActivity
        assertEquals(CharacterCanvasActivity::class.java.name, next.component!!.className)
        assertEquals(Alphabet.GA.key.value, next.getIntExtra("id", -1))
        assertTrue(test.isFinishing)
    }
}
