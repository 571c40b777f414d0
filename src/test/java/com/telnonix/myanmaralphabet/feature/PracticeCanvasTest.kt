/*
 * Tests the practice canvas, PracticeCharacterCanvasActivity, where each finished drawing opens a
 * result dialog. result() finds the dialog by the "result_dialog" tag and throws if none is shown,
 * so it is called only after a drawing or a check. shows() reads a dialog button's visibility, and
 * press() clicks one and waits one second. The tests cover the buttons a right or wrong answer
 * offers, next wrapping from the last letter to the first, the clear, sound and back controls, and
 * that practice saves no progress.
 */
package com.telnonix.myanmaralphabet.feature

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import app.alphabet.model.Alphabet
import com.telnonix.myanmaralphabet.R
import com.telnonix.myanmaralphabet.click
import com.telnonix.myanmaralphabet.draw
import com.telnonix.myanmaralphabet.feature.levellist.LevelListActivity
import com.telnonix.myanmaralphabet.feature.practicecharactercanvas.PracticeCharacterCanvasActivity
import com.telnonix.myanmaralphabet.played
import com.telnonix.myanmaralphabet.provideMedia
import com.telnonix.myanmaralphabet.released
import com.telnonix.myanmaralphabet.sample
import com.telnonix.myanmaralphabet.start
import com.telnonix.myanmaralphabet.text
import com.telnonix.myanmaralphabet.touchWindow
import com.telnonix.myanmaralphabet.view.RecognizedView
import com.telnonix.myanmaralphabet.waitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class PracticeCanvasTest {
    @Before
    fun media() = provideMedia()

    private fun PracticeCharacterCanvasActivity.result(): DialogFragment =
        supportFragmentManager.findFragmentByTag("result_dialog") as DialogFragment

    private fun DialogFragment.shows(id: Int) = dialog!!.findViewById<View>(id)!!.visibility == View.VISIBLE

    private fun DialogFragment.press(id: Int) {
        dialog!!.findViewById<View>(id)!!.performClick()
        waitMain(1)
    }

    @Test
    fun practiceShowsTheResultDialogAndSavesNothing() {
        // Without an id extra the screen opens on KA and starts its sound during setup; the
        // two-second wait lets delayed work fill the title, sample path and ad.
        val practice = start(PracticeCharacterCanvasActivity::class.java)
        assertTrue(practice.mediaPlayer.played(Alphabet.KA))
        waitMain(2)
        assertEquals(Alphabet.KA.title, practice.text(R.id.tvTitle))
        assertFalse(practice.getBinding().sampleView.path.isEmpty)
        assertEquals("Sample advertiser", practice.text(R.id.native_ad_title))

        // A right drawing offers next and redraw, hides the wrong-answer redraw button and replays
        // the strokes inside the dialog.
        practice.getBinding().drawingView.draw(sample(Alphabet.KA))
        val right = practice.result()
        assertTrue(right.shows(R.id.btnNext) && right.shows(R.id.brnRedraw) && !right.shows(R.id.btnRedrawWrong))
        assertFalse(right.dialog!!.findViewById<RecognizedView>(R.id.rcRedraw)!!.path.isEmpty)
        // Redraw is expected to dismiss the dialog and clear the strokes for another try.
        right.press(R.id.brnRedraw)
        assertTrue(practice.getStrokeManager().drawCharacter.lines.isEmpty())

        // Drawing WA while KA is asked gives the wrong case, where only the wrong-answer redraw
        // button is shown.
        practice.getBinding().drawingView.draw(sample(Alphabet.WA))
        val wrong = practice.result()
        assertTrue(wrong.shows(R.id.btnRedrawWrong) && !wrong.shows(R.id.btnNext))
        wrong.press(R.id.btnRedrawWrong)
        assertTrue(practice.getStrokeManager().drawCharacter.lines.isEmpty())
        // A level list started afterwards still counts 0 learned letters, so practice answers are
        // not saved.
        assertTrue(start(LevelListActivity::class.java).text(R.id.tvAlphabetCount).endsWith("0"))
    }

    @Test
    fun nextGoesOnByKeyFromTheLastToTheFirstAndTheControlsWork() {
        // Starting on A, the letter with the last key, checks that next wraps around to KA.
        val practice: PracticeCharacterCanvasActivity = start(
            Intent(RuntimeEnvironment.getApplication(), PracticeCharacterCanvasActivity::class.java).putExtra("id", Alphabet.A.key.value))
        practice.getBinding().drawingView.draw(sample(Alphabet.A))
        practice.result().press(R.id.btnNext)
        assertEquals(Alphabet.KA.title, practice.text(R.id.tvTitle))
        assertTrue(practice.mediaPlayer.played(Alphabet.KA))

        // Check with nothing drawn is expected to open the dialog in its wrong state.
        practice.click(R.id.btnCheck)
        practice.result().press(R.id.btnRedrawWrong)
        // A single down event at 10,10 puts a point in the current line, and clear must empty it
        // again.
        practice.getBinding().drawingView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertFalse(practice.getStrokeManager().currentLine.points.isEmpty())
        practice.click(R.id.ivClear)
        assertTrue(practice.getStrokeManager().currentLine.points.isEmpty())
        // Pressing sound releases the old player, which is kept for that check, and plays KA on a
        // new one.
        val player = practice.mediaPlayer
        practice.click(R.id.ivSound)
        assertTrue(player.released())
        assertTrue(practice.mediaPlayer.played(Alphabet.KA))
        practice.click(R.id.btnBack)
        assertTrue(practice.isFinishing)
    }

    /**
     * The fixed screen size places the drawing view so that touches low on it still land inside
     * it, and both points must be recorded.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aStrokeStartedLowOnTheDrawingViewIsRecorded() {
        val practice = start(PracticeCharacterCanvasActivity::class.java)
        practice.getBinding().drawingView.touchWindow(MotionEvent.ACTION_DOWN, 0.1f, 0.85f)
        practice.getBinding().drawingView.touchWindow(MotionEvent.ACTION_MOVE, 0.3f, 0.95f)
        assertEquals(2, practice.getStrokeManager().currentLine.points.size)
    }
}
