/*
 * Tests the splash and home screens. The connectivity shadow simulates losing the network: a null
 * active network makes the splash fail and show its retry controls, and restoring the saved info
 * lets retry go on to home. The home tests cover the screens its buttons open, the version text,
 * and the language toggle, which is stored through ProgressProvider and comes back through the
 * splash. They also cover the about and exit dialogs, found by their fragment tags.
 */
package com.telnonix.myanmaralphabet.feature

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.telnonix.myanmaralphabet.R
import com.telnonix.myanmaralphabet.click
import com.telnonix.myanmaralphabet.feature.characterlist.CharacterListActivity
import com.telnonix.myanmaralphabet.feature.home.HomeActivity
import com.telnonix.myanmaralphabet.feature.levellist.LevelListActivity
import com.telnonix.myanmaralphabet.feature.splash.SplashActivity
import com.telnonix.myanmaralphabet.idleMain
import com.telnonix.myanmaralphabet.next
import com.telnonix.myanmaralphabet.start
import com.telnonix.myanmaralphabet.text
import leveltype.AlphabetLevelType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import progress.ProgressProvider
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashHomeTest {
    /**
     * JUnit builds a new instance for each test, so these fields are created again in every test,
     * from that run's application.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    private val network = shadowOf(connectivity)

    /**
     * Returns the resource id of the app-name image, which is the Myanmar or English art depending
     * on the stored language.
     */
    private fun art(home: HomeActivity) =
        shadowOf((home.findViewById<View>(R.id.ivAppName) as ImageView).drawable).createdFromResId

    private fun visible(activity: SplashActivity, id: Int) = activity.findViewById<View>(id)!!.visibility == View.VISIBLE

    private fun dialog(home: HomeActivity, tag: String) = home.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    @Test
    fun splashReadiesTheRecognizerThenOpensHomeAndFinishes() {
        // With the network up, the splash finishes during setup and starts home, while its
        // progress and text stay visible and retry stays hidden.
        val splash = start(SplashActivity::class.java)
        assertTrue(visible(splash, R.id.progress) && visible(splash, R.id.tvText) && !visible(splash, R.id.btnRetry))
        assertTrue(splash.isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun failedDownloadShowsTheErrorAndRetryLoadsAgain() {
        // The current network info is saved so it can be restored before retry is pressed.
        val connected = connectivity.activeNetworkInfo
        network.setActiveNetworkInfo(null)
        val splash = start(SplashActivity::class.java)
        assertTrue(visible(splash, R.id.btnRetry) && visible(splash, R.id.tvError))
        assertFalse(visible(splash, R.id.progress) || visible(splash, R.id.tvText))
        assertTrue(splash.text(R.id.tvError).isNotEmpty())
        // After two seconds the error text view is expected to be hidden, while the error message
        // and retry button stay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(visible(splash, R.id.tvErrorText))

        network.setActiveNetworkInfo(connected)
        splash.click(R.id.btnRetry)
        assertTrue(splash.isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun homeOpensLearnAndPracticeAndShowsItsVersion() {
        val home = start(HomeActivity::class.java)
        // The version is compared to a fixed string, so this check must change along with the
        // app's version name.
        assertEquals("1.2.0", home.text(R.id.tvVersionName))
        home.click(R.id.btnLearn)
        assertEquals(LevelListActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.click(R.id.btnPractice)
        assertEquals(CharacterListActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun languageToggleSavesItAndComesBackThroughTheSplash() {
        val home = start(HomeActivity::class.java)
        assertEquals(R.drawable.app_name_mm_shadow_line, art(home))
        // The toggle stores ENGLISH, switches the locale to "en" and finishes home. The splash it
        // starts then opens a new home with the English art.
        home.click(R.id.ivLan)
        assertEquals(AlphabetLevelType.ENGLISH, ProgressProvider(context).levelType)
        assertEquals("en", home.resources.configuration.locales[0].language)
        assertTrue(home.isFinishing)
        val english: HomeActivity = home.next<SplashActivity>().next()
        assertEquals(R.drawable.app_name_en_shadow_line, art(english))
        // Toggling on the English home stores MYANMAR again.
        english.click(R.id.ivLan)
        assertEquals(AlphabetLevelType.MYANMAR, ProgressProvider(context).levelType)
    }

    @Test
    fun aboutShowsTheMessageAndBackAsksBeforeExiting() {
        val home = start(HomeActivity::class.java)
        home.click(R.id.ivAbout)
        val about = dialog(home, "about")!!
        assertEquals(context.getString(R.string.about_text), about.dialog!!.findViewById<android.widget.TextView>(R.id.tvMessage)!!.text.toString())
        about.dialog!!.findViewById<View>(R.id.btnCancel)!!.performClick()
        idleMain()
        assertEquals(null, dialog(home, "about"))

        // Back opens the exit dialog instead of finishing. Cancel closes it and home stays open,
        // while confirm finishes home.
        home.onBackPressed()
        idleMain()
        dialog(home, "exit")!!.dialog!!.findViewById<View>(R.id.btnCancel)!!.performClick()
        idleMain()
        assertEquals(null, dialog(home, "exit"))
        assertFalse(home.isFinishing)
        home.onBackPressed()
        idleMain()
        dialog(home, "exit")!!.dialog!!.findViewById<View>(R.id.btnConfirm)!!.performClick()
        assertTrue(home.isFinishing)
    }
}
