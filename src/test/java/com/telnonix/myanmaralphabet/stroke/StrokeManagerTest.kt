/*
 * Feeds the ZAA sample through the draw helper to a DrawingView wired to a StrokeManager, under
 * Robolectric. It then checks what the manager recorded: two onStrokeAdded calls, the sample's
 * point count on each line, the second line's start point, and, after reset, a fresh empty
 * drawCharacter.
 */
package com.telnonix.myanmaralphabet.stroke

import app.alphabet.model.Alphabet
import com.telnonix.myanmaralphabet.draw
import com.telnonix.myanmaralphabet.sample
import com.telnonix.myanmaralphabet.view.DrawingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StrokeManagerTest {
    @Test
    fun strokesAreRecordedAsFractionsAndResetStartsANewCharacter() {
        val manager = StrokeManager()
        var strokes = 0
        manager.recognitionListener = object : StrokeManager.RecognitionListener {
            override fun onRecognized(text: String?) {}
            override fun onStrokeAdded() { strokes++ }
        }
        val view = DrawingView(RuntimeEnvironment.getApplication(), null)
        view.setStrokeManager(manager)
        val zaa = sample(Alphabet.ZAA)
        view.draw(zaa)
        assertEquals(2, strokes)
        val drawn = manager.drawCharacter
        assertEquals(zaa.lines.map { it.points.size }, drawn.lines.map { it.points.size })
        // Only this one point is compared, each coordinate within 0.01 of the sample.
        assertEquals(zaa.lines[1].points[0].x, drawn.lines[1].points[0].x, 0.01f)
        assertEquals(zaa.lines[1].points[0].y, drawn.lines[1].points[0].y, 0.01f)

        manager.reset()
        // reset puts a new object in drawCharacter rather than clearing the old one, which still
        // holds its two lines below.
        assertNotSame(drawn, manager.drawCharacter)
        assertTrue(manager.drawCharacter.lines.isEmpty())
        assertEquals(2, drawn.lines.size)
    }
}
