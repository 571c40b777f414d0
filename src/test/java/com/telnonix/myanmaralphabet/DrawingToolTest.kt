/*
 * Drives MainActivity through clicks and synthetic strokes. The first test checks the fab's
 * snackbar and the move to the drawing view. The second draws the shipped KA sample, recognizes it
 * and replays it. It then walks the save and read buttons through their empty-name, missing-file
 * and success toasts, and reads the saved file back into a second view. Each test starts its own
 * MainActivity, and the file steps only work in the order shown: the name is typed before the
 * save, and the save comes before the read-back.
 */
package com.telnonix.myanmaralphabet

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.alphabet.model.Alphabet
import com.telnonix.myanmaralphabet.view.RecognizedView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DrawingToolTest {
    /**
     * Gathers the text of every TextView under the view, depth first, hidden or empty ones
     * included, so a snackbar's message is found wherever it sits in the tree.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Throws if the id is absent; otherwise it lets the main looper run two seconds before reading
     * the path, so replay work posted with a delay has already run.
     */
    private fun MainActivity.replay(id: Int) = findViewById<RecognizedView>(id)!!.also { waitMain(2) }.path

    @Test
    fun secondFragmentLeadsToTheDrawingAndTheButtonShowsASnackbar() {
        val main = start(MainActivity::class.java)
        main.click(R.id.fab)
        assertTrue(texts(main.window.decorView).contains("Replace with your own action"))
        main.click(R.id.button_second)
        assertTrue(main.findViewById<View>(R.id.drawingView)!!.isShown)
    }

    @Test
    fun drawingIsRecognizedReplayedSavedAndReadBack() {
        val main = start(MainActivity::class.java)
        main.click(R.id.button_second)
        main.findViewById<View>(R.id.drawingView)!!.draw(sample(Alphabet.KA))
        main.click(R.id.button_recognize)
        assertEquals("Result - \u1000", main.text(R.id.textview_first))
        main.click(R.id.button_redraw)
        assertFalse(main.replay(R.id.recognizedView).isEmpty)

        // The name field is still empty here, so both save and read must answer with the same
        // empty-name toast.
        main.click(R.id.button_save)
        assertEquals("Empty File Name", ShadowToast.getTextOfLatestToast())
        main.click(R.id.button_read)
        assertEquals("Empty File Name", ShadowToast.getTextOfLatestToast())
        // With the name set but nothing saved yet, reading is expected to report the file as
        // missing.
        main.findViewById<EditText>(R.id.etCharacterName)!!.setText("ka")
        main.click(R.id.button_read)
        assertEquals("File Not Found", ShadowToast.getTextOfLatestToast())
        main.click(R.id.button_save)
        assertEquals("Save Finished", ShadowToast.getTextOfLatestToast())
        // The file is "ka.txt" in the cache directory, and only the JSON prefix up to the first
        // point's x is compared, so coordinate values can differ.
        assertTrue(File(main.cacheDir, "ka.txt").readText().startsWith("{\"lineList\":[{\"pointList\":[{\"x\":"))

        // Clearing empties the recognized view; the read below is then checked on a different
        // view, the one the file is replayed into.
        main.click(R.id.button_clear)
        assertTrue(main.findViewById<RecognizedView>(R.id.recognizedView)!!.path.isEmpty)
        main.click(R.id.button_read)
        assertFalse(main.replay(R.id.readFromFielView).isEmpty)
    }
}
