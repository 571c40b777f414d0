/*
 * Tests the learning canvas, CharacterCanvasActivity, by drawing the app's sample strokes as touch
 * events and reading its binding, stroke manager and media player. Most tests open the screen on a
 * letter through the "id" extra; one starts it without an extra and expects KA. learn() writes one
 * letter five times, waiting two seconds after each so the result clears, and then expects the
 * result dialog. press() clicks a view inside that dialog and waits one second. provideMedia runs
 * before every test so sounds have a length and can reach the started state that played() checks.
 */
package com.telnonix.myanmaralphabet.feature

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import app.alphabet.model.Alphabet
import app.alphabet.model.TestLevel
import com.telnonix.myanmaralphabet.R
import com.telnonix.myanmaralphabet.click
import com.telnonix.myanmaralphabet.draw
import com.telnonix.myanmaralphabet.feature.charactercanvas.CharacterCanvasActivity
import com.telnonix.myanmaralphabet.feature.levellist.LevelListActivity
import com.telnonix.myanmaralphabet.feature.test.TestActivity
import com.telnonix.myanmaralphabet.model.Character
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
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class LearnCanvasTest {
    @Before
    fun media() = provideMedia()

    /**
     * The letter's key value goes in the "id" extra, and each test then expects the screen to show
     * that letter.
     */
    private fun canvas(letter: Alphabet): CharacterCanvasActivity = start(
        Intent(RuntimeEnvironment.getApplication(), CharacterCanvasActivity::class.java).putExtra("id", letter.key.value))

    private fun CharacterCanvasActivity.write(letter: Alphabet) = getBinding().drawingView.draw(sample(letter))

    private fun CharacterCanvasActivity.resultShown() = getBinding().ivResult.visibility == View.VISIBLE

    @Test
    fun canvasOpensOnItsLetterWithSampleSoundAndCount() {
        val canvas = start(CharacterCanvasActivity::class.java)
        // The sound is checked before any wait, so playback must already have begun during setup;
        // the two-second wait lets delayed work run before the title, counter and sample path are
        // read.
        assertTrue(canvas.mediaPlayer.played(Alphabet.KA))
        waitMain(2)
        assertEquals(Alphabet.KA.title, canvas.text(R.id.tvTitle))
        assertEquals("0 / 5", canvas.text(R.id.tvResultCount))
        assertFalse(canvas.getBinding().sampleView.path.isEmpty)
        assertEquals("Sample advertiser", canvas.text(R.id.native_ad_title))
    }

    @Test
    fun drawingIsRecognizedAfterItsStrokesAndTheCanvasComesBack() {
        // Writing the full sample is enough to trigger recognition; no check button is pressed.
        val canvas = canvas(Alphabet.WA)
        canvas.write(Alphabet.WA)
        assertTrue(canvas.resultShown())
        assertEquals(R.drawable.right, shadowOf(canvas.getBinding().ivResult.drawable).createdFromResId)
        assertEquals("1 / 5", canvas.text(R.id.tvResultCount))
        // After two seconds the result image is hidden, the strokes are cleared and drawing is
        // allowed again, so the next write starts on an empty canvas.
        waitMain(2)
        assertFalse(canvas.resultShown())
        assertTrue(canvas.getStrokeManager().drawCharacter.lines.isEmpty())
        assertTrue(canvas.getBinding().drawingView.drawable)

        // A wrong letter shows the wrong image and leaves the count at 1.
        canvas.write(Alphabet.KA)
        assertEquals(R.drawable.wrong, shadowOf(canvas.getBinding().ivResult.drawable).createdFromResId)
        assertEquals("1 / 5", canvas.text(R.id.tvResultCount))
    }

    /**
     * The fixed 360x640dp screen decides where the drawing view sits in the window. Touches at 85%
     * and 95% of its height must still land on it, and both the down and the move event must be
     * kept as points of the current line.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aStrokeStartedLowOnTheDrawingViewIsRecorded() {
        val canvas = start(CharacterCanvasActivity::class.java)
        canvas.getBinding().drawingView.touchWindow(MotionEvent.ACTION_DOWN, 0.1f, 0.85f)
        canvas.getBinding().drawingView.touchWindow(MotionEvent.ACTION_MOVE, 0.3f, 0.95f)
        assertEquals(2, canvas.getStrokeManager().currentLine.points.size)
    }

    @Test
    fun checkClearSoundAndBack() {
        val canvas = canvas(Alphabet.ZAA)
        // Only the first stroke of ZAA is drawn, and the result stays hidden for it alone until
        // check is pressed; clear must drop it first.
        val firstStroke = Character(sample(Alphabet.ZAA).lines.take(1))
        canvas.getBinding().drawingView.draw(firstStroke)
        assertFalse(canvas.resultShown())
        canvas.click(R.id.ivClear)
        assertTrue(canvas.getStrokeManager().drawCharacter.lines.isEmpty())
        canvas.getBinding().drawingView.draw(firstStroke)
        canvas.click(R.id.btnCheck)
        assertTrue(canvas.resultShown())
        // The old player is kept because pressing sound is expected to release it and create a new
        // one that plays the same letter.
        val player = canvas.mediaPlayer
        canvas.click(R.id.ivSound)
        assertNotSame(player, canvas.mediaPlayer)
        assertTrue(player.released())
        assertTrue(canvas.mediaPlayer.played(Alphabet.ZAA))
        canvas.click(R.id.btnBack)
        assertTrue(canvas.isFinishing)
    }

    /**
     * Five right answers are what the "/ 5" counter asks for; the cast fails if the dialog has not
     * appeared by then.
     */
    private fun CharacterCanvasActivity.learn(letter: Alphabet): DialogFragment {
        repeat(5) { write(letter); waitMain(2) }
        return supportFragmentManager.findFragmentByTag("result_dialog") as DialogFragment
    }

    private fun DialogFragment.press(id: Int) {
        dialog!!.findViewById<View>(id)!!.performClick()
        waitMain(1)
    }

    @Test
    fun fiveRightAnswersSaveTheLetterAndNextMovesOn() {
        val canvas = canvas(Alphabet.WA)
        val dialog = canvas.learn(Alphabet.WA)
        assertEquals("5 / 5", canvas.text(R.id.tvResultCount))
        assertEquals(View.VISIBLE, dialog.dialog!!.findViewById<View>(R.id.btnNext)!!.visibility)
        assertFalse(dialog.dialog!!.findViewById<RecognizedView>(R.id.rcRedraw)!!.path.isEmpty)
        // A newly started level list must count one learned letter, so the five answers saved WA's
        // progress.
        assertTrue(start(LevelListActivity::class.java).text(R.id.tvAlphabetCount).endsWith("1"))

        // Next stays in the same activity and loads HTA, the letter after WA, with the counter
        // reset and its sound playing.
        dialog.press(R.id.btnNext)
        assertEquals(Alphabet.HTA.title, canvas.text(R.id.tvTitle))
        assertEquals("0 / 5", canvas.text(R.id.tvResultCount))
        assertTrue(canvas.mediaPlayer.played(Alphabet.HTA))

        // Redraw dismisses the dialog, so looking up its tag returns null, and the strokes are
        // cleared.
        canvas.learn(Alphabet.HTA).press(R.id.brnRedraw)
        assertTrue(canvas.getStrokeManager().drawCharacter.lines.isEmpty())
        assertEquals(null, canvas.supportFragmentManager.findFragmentByTag("result_dialog"))
    }

    @Test
    fun nextAfterAGroupsLastLetterOpensItsTest() {
        // After TAA, next finishes the canvas and starts TestActivity with the first level test's
        // id instead of another letter.
        val canvas = canvas(Alphabet.TAA)
        canvas.learn(Alphabet.TAA).press(R.id.btnNext)
        val test = shadowOf(canvas).nextStartedActivity
        assertEquals(TestActivity::class.java.name, test.component!!.className)
        assertEquals(TestLevel.LEVEL_1_TEST.config.id, test.getIntExtra("id", -1))
        assertTrue(canvas.isFinishing)
    }
}
