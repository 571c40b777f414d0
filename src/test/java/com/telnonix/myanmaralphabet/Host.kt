package com.telnonix.myanmaralphabet

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.alphabet.model.Alphabet
import app.init.CoroutineScopeLauncher
import app.wiring.SingletonComponentImpl
import com.squareup.moshi.Moshi
import com.telnonix.myanmaralphabet.model.Character
import database.LocalDatabase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** A letter's sample strokes, as the app ships them. */
fun sample(alphabet: Alphabet): Character {
    val context = RuntimeEnvironment.getApplication()
    val id = context.resources.getIdentifier("sample_" + alphabet.name.lowercase(), "raw", context.packageName)
    val json = context.resources.openRawResource(id).bufferedReader().readText()
    return Moshi.Builder().build().adapter(Character::class.java).fromJson(json)!!
}

/** Draws the character's strokes on the view with touch events, scaled to the view's size, and lets what they start run. */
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
    idleMain()
}

/** Touches the window, as a finger does, at a point of this view given as fractions of its size. */
fun View.touchWindow(action: Int, x: Float, y: Float) {
    val at = IntArray(2).also { getLocationInWindow(it) }
    val event = MotionEvent.obtain(0, 0, action, at[0] + x * width, at[1] + y * height, 0)
    rootView.dispatchTouchEvent(event)
    event.recycle()
}

fun layOut(view: View, size: Int = 400) {
    val spec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
    view.measure(spec, spec)
    view.layout(0, 0, size, size)
}

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** Gives every sound a short length, as a device's media player would; the host's part. */
fun provideMedia() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }

/** Starts the activity an intent names, as Android does, and lets its main looper settle. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> start(intent: Intent): T {
    val activityClass = Class.forName(intent.component!!.className) as Class<T>
    return Robolectric.buildActivity(activityClass, intent).setup().get().also { idleMain() }
}

fun <T : Activity> start(activityClass: Class<T>): T =
    start(Intent(RuntimeEnvironment.getApplication(), activityClass))

/** The activity that this one started last, started in turn. */
fun <T : Activity> Activity.next(): T = start(shadowOf(this).nextStartedActivity)

fun Activity.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()

fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick().also { idleMain() }

/** The app's own database, as the App's singleton component provides it. */
fun appDatabase(): LocalDatabase =
    ((RuntimeEnvironment.getApplication() as App).generatedComponent() as SingletonComponentImpl).provideLocalDatabaseProvider.get()

/** Lets the main looper run for the given time, as the screen's delayed steps need. */
fun waitMain(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** Whether the player was released. */
fun MediaPlayer.released() = shadowOf(this).state == State.END

/** Whether the player was started on the letter's own sound. */
fun MediaPlayer.played(letter: Alphabet): Boolean {
    val context = RuntimeEnvironment.getApplication()
    val sound = DataSource.toDataSource("android.resource://" + context.packageName + "/" + CoroutineScopeLauncher.soundRawResId(letter))
    val state = shadowOf(this).state
    return shadowOf(this).dataSource == sound && (state == State.STARTED || state == State.PLAYBACK_COMPLETED)
}
