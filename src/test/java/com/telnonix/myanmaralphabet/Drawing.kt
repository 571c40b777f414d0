package com.telnonix.myanmaralphabet

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.alphabet.model.Alphabet
import com.squareup.moshi.Moshi
import com.telnonix.myanmaralphabet.model.Character
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A letter's sample strokes, as the app ships them. */
fun sample(alphabet: Alphabet): Character {
    val context = RuntimeEnvironment.getApplication()
    val id = context.resources.getIdentifier("sample_" + alphabet.name.lowercase(), "raw", context.packageName)
    val json = context.resources.openRawResource(id).bufferedReader().readText()
    return Moshi.Builder().build().adapter(Character::class.java).fromJson(json)!!
}

/** Draws the character's strokes on the view with touch events, scaled to the view's size. */
fun View.draw(character: Character) {
    if (width == 0) layOut(this)
    val time = SystemClock.uptimeMillis()
    for (line in character.lines) {
        line.points.forEachIndexed { i, point ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                line.points.size - 1 -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            val event = MotionEvent.obtain(time, time, action, point.x * width, point.y * height, 0)
            dispatchTouchEvent(event)
            event.recycle()
        }
    }
}

fun layOut(view: View, size: Int = 400) {
    val spec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
    view.measure(spec, spec)
    view.layout(0, 0, size, size)
}

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()
