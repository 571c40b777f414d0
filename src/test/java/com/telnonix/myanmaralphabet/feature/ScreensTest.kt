package com.telnonix.myanmaralphabet.feature

import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.alphabet.model.Alphabet
import app.alphabet.model.TestLevel
import com.telnonix.myanmaralphabet.App
import com.telnonix.myanmaralphabet.MainActivity
import com.telnonix.myanmaralphabet.R
import com.telnonix.myanmaralphabet.feature.charactercanvas.CharacterCanvasActivity
import com.telnonix.myanmaralphabet.feature.characterlist.CharacterListActivity
import com.telnonix.myanmaralphabet.feature.home.HomeActivity
import com.telnonix.myanmaralphabet.feature.levellist.LevelListActivity
import com.telnonix.myanmaralphabet.feature.practicecharactercanvas.PracticeCharacterCanvasActivity
import com.telnonix.myanmaralphabet.feature.practicecharactercanvas.ResultDialogFragment
import com.telnonix.myanmaralphabet.feature.splash.SplashActivity
import com.telnonix.myanmaralphabet.feature.test.TestActivity
import com.telnonix.myanmaralphabet.click
import com.telnonix.myanmaralphabet.idleMain
import com.telnonix.myanmaralphabet.next
import com.telnonix.myanmaralphabet.provideMedia
import com.telnonix.myanmaralphabet.sample
import com.telnonix.myanmaralphabet.start
import com.telnonix.myanmaralphabet.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun media() = provideMedia()

    private fun showing(activity: FragmentActivity, tag: String) =
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.isShowing

    @Test
    fun appStartsAndEveryScreenOpensFromItsCaller() {
        assertTrue(context is App)
        val home: HomeActivity = start<SplashActivity>(SplashActivity::class.java).next()
        assertEquals("1.2.0", home.text(R.id.tvVersionName))

        home.click(R.id.btnLearn)
        val levels: LevelListActivity = home.next()
        assertEquals(Alphabet.WA.title, levels.text(R.id.btnNext))
        levels.click(R.id.btnNext)
        val canvas: CharacterCanvasActivity = levels.next()
        assertEquals(Alphabet.WA.title, canvas.text(R.id.tvTitle))

        home.click(R.id.btnPractice)
        val letters: CharacterListActivity = home.next()
        letters.click(R.id.ka)
        val practice: PracticeCharacterCanvasActivity = letters.next()
        assertEquals(Alphabet.KA.title, practice.text(R.id.tvTitle))

        val test: TestActivity = start(Intent(context, TestActivity::class.java).putExtra("id", TestLevel.LEVEL_1_TEST.config.id))
        assertEquals(Alphabet.WA.title, test.text(R.id.tvTitle))
        assertEquals("0 / 3", test.text(R.id.tvResultCount))

        val main = start(MainActivity::class.java)
        assertTrue(main.findViewById<android.view.View>(R.id.button_second)!!.isShown)
    }

    @Test
    fun resultAndMessageDialogsShow() {
        val practice = start(PracticeCharacterCanvasActivity::class.java)
        val dialog = ResultDialogFragment()
        dialog.character = sample(Alphabet.KA)
        dialog.show(practice.supportFragmentManager, "result_dialog")
        idleMain()
        assertTrue(showing(practice, "result_dialog"))

        val home = start(HomeActivity::class.java)
        home.onBackPressed()
        idleMain()
        assertTrue(showing(home, "exit"))
    }
}
