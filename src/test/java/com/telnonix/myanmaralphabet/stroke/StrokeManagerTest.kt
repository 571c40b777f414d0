package com.telnonix.myanmaralphabet.stroke

import android.net.ConnectivityManager
import android.graphics.RectF
import app.alphabet.model.Alphabet
import com.telnonix.myanmaralphabet.draw
import com.telnonix.myanmaralphabet.idleMain
import com.telnonix.myanmaralphabet.layOut
import com.telnonix.myanmaralphabet.sample
import com.telnonix.myanmaralphabet.view.DrawingView
import com.telnonix.myanmaralphabet.view.RecognizedView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StrokeManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val outcomes = mutableListOf<String>()
    private val callback = object : StrokeManager.StrokeManagerCallback {
        override fun onSuccess() { outcomes.add("success") }
        override fun onError(e: Exception) { outcomes.add("error: " + e.message) }
    }

    private fun prepared(): StrokeManager {
        val manager = StrokeManager()
        manager.prepare()
        manager.setCallback(callback)
        assertEquals(emptyList<String>(), outcomes)
        idleMain()
        return manager
    }

    @Test
    fun drawnStrokesAreRecordedAndRecognized() {
        val manager = prepared()
        assertEquals(listOf("success"), outcomes)
        val recognized = mutableListOf<String?>()
        var strokes = 0
        manager.recognitionListener = object : StrokeManager.RecognitionListener {
            override fun onRecognized(text: String?) { recognized.add(text) }
            override fun onStrokeAdded() { strokes++ }
        }
        val view = DrawingView(context, null)
        view.setStrokeManager(manager)
        val ka = sample(Alphabet.KA)
        view.draw(ka)
        assertEquals(1, strokes)
        val first = ka.lines[0].points[0]
        assertEquals(first.x, manager.drawCharacter.lines[0].points[0].x, 0.01f)
        assertEquals(ka.lines[0].points.size, manager.drawCharacter.lines[0].points.size)
        manager.recognize()
        idleMain()

        val drawn = manager.drawCharacter
        manager.reset()
        assertNotSame(drawn, manager.drawCharacter)
        assertTrue(manager.drawCharacter.lines.isEmpty())
        assertEquals(1, drawn.lines.size)
        view.draw(sample(Alphabet.WA))
        manager.recognize()
        idleMain()
        assertEquals(listOf<String?>("\u1000", "\u101D"), recognized)
    }

    @Test
    fun prepareReportsAFailedDownloadLater() {
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        prepared()
        assertEquals(1, outcomes.size)
        assertTrue(outcomes[0], outcomes[0].startsWith("error: Failed to download the model"))
    }

    @Test
    fun recognizedViewReplaysACharacterAtItsOwnSize() {
        val view = RecognizedView(context, null)
        view.drawCharacter(sample(Alphabet.WA))
        layOut(view, 200)
        view.animator.end()
        val bounds = RectF()
        view.path.computeBounds(bounds, true)
        assertFalse(view.path.isEmpty)
        assertEquals(100f, bounds.width(), 2f)
    }
}
