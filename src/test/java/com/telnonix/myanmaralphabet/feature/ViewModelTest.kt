package com.telnonix.myanmaralphabet.feature

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.alphabet.AlphabetListBuilder
import app.alphabet.AlphabetListLoader
import app.alphabet.AlphabetPresenceChecker
import app.alphabet.NextAlphabetUseCase
import app.alphabet.ProgressLevelUseCase
import app.alphabet.SaveCompletedAlphabet
import app.alphabet.SaveCompletedTest
import app.alphabet.model.Alphabet
import app.alphabet.model.TestLevel
import app.init.CoroutineScopeLauncher
import app.levellist.LevelListView
import app.test.coroutines.OnClickNext
import app.test.coroutines.SetResult
import app.test.coroutines.TestView
import com.telnonix.myanmaralphabet.app.binding.ViewBindingUtils
import com.telnonix.myanmaralphabet.feature.charactercanvas.CharacterCanvasViewModel
import com.telnonix.myanmaralphabet.feature.levellist.LevelListViewModel
import com.telnonix.myanmaralphabet.feature.test.TestViewModel
import com.telnonix.myanmaralphabet.appDatabase
import com.telnonix.myanmaralphabet.idleMain
import com.telnonix.myanmaralphabet.model.AnswerResult
import com.telnonix.myanmaralphabet.model.Character
import com.telnonix.myanmaralphabet.sample
import coroutines.DefaultDispatcherProvider
import feature.charactercanvas.CanvasUiCallback
import feature.charactercanvas.ClickNextCoroutine
import feature.charactercanvas.SetResultCoroutine
import kotlinx.coroutines.runBlocking
import leveltype.AlphabetLevelType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import progress.ProgressProvider
import progressdata.ProgressSourceImpl
import settingsdata.SettingsRepositoryImpl
import storage.AlphabetCompletedStorage
import storage.TestCompletedStorage

@RunWith(RobolectricTestRunner::class)
class ViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val dispatchers = DefaultDispatcherProvider()
    private val database = appDatabase()
    private val alphabets = AlphabetCompletedStorage(database)
    private val tests = TestCompletedStorage(database)
    private val calls = mutableListOf<String>()
    private val drawing: Character = sample(Alphabet.KA)

    private fun launch(viewModel: ViewModel, block: Function2<*, *, *>) {
        CoroutineScopeLauncher.launch(ViewBindingUtils.getViewModelScope(viewModel), null, block, 3)
        idleMain()
    }

    private fun completed(storage: Any) = runBlocking {
        if (storage is AlphabetCompletedStorage) AlphabetListLoader(dispatchers, storage).execute(Unit)
        else AlphabetListLoader(dispatchers, storage as TestCompletedStorage).execute(Unit)
    }

    @Test
    fun learnCanvasCountsRightAnswersSavesTheLetterAndMovesOn() {
        val viewModel = CharacterCanvasViewModel(NextAlphabetUseCase(dispatchers), ProgressSourceImpl(),
            SaveCompletedAlphabet(dispatchers, alphabets), AlphabetPresenceChecker(dispatchers), SettingsRepositoryImpl(context))
        viewModel.attachView(object : CanvasUiCallback {
            override fun showResultDialog(character: Character, result: AnswerResult) { calls.add("dialog $result") }
            override fun onAlphabetChanged(alphabet: Alphabet) { calls.add("letter $alphabet") }
            override fun showResult(result: AnswerResult) { calls.add("$result") }
            override fun showCorrectCount(correctCount: String, maxCount: String) { calls.add("$correctCount / $maxCount") }
            override fun startTest(testLevel: TestLevel) { calls.add("test $testLevel") }
        })
        viewModel.alphabet = Alphabet.KA
        launch(viewModel, SetResultCoroutine(viewModel, "\u1001", drawing, null))
        assertEquals(listOf("RESULT_WRONG"), calls)
        repeat(5) { launch(viewModel, SetResultCoroutine(viewModel, "\u1000", drawing, null)) }
        assertEquals(listOf("5 / 5", "RESULT_SUCCESS", "dialog RESULT_SUCCESS"), calls.takeLast(3))
        assertEquals(listOf(Alphabet.KA), completed(alphabets))

        viewModel.alphabet = Alphabet.TAA
        launch(viewModel, ClickNextCoroutine(viewModel, null))
        assertEquals("test LEVEL_1_TEST", calls.last())
    }

    @Test
    fun testAsksItsLettersUntilPassedThenOpensTheNextLetter() {
        val viewModel = TestViewModel(ProgressSourceImpl(), AlphabetPresenceChecker(dispatchers), NextAlphabetUseCase(dispatchers),
            SaveCompletedTest(dispatchers, tests), AlphabetListBuilder(dispatchers), SettingsRepositoryImpl(context))
        viewModel.attachView(object : TestView {
            override fun showTest(alphabet: Alphabet) { calls.add("ask $alphabet") }
            override fun openCharacterCanvas(alphabet: Alphabet) { calls.add("open $alphabet") }
            override fun showResultDialog(character: Character, result: AnswerResult) { calls.add("dialog $result") }
            override fun showResult(result: AnswerResult) { calls.add("$result") }
            override fun showProgress(correctCount: String, testCount: String) { calls.add("$correctCount / $testCount") }
            override fun resetCanvas() { calls.add("reset") }
        })
        viewModel.loadTest(TestLevel.LEVEL_1_TEST)
        idleMain()
        assertEquals(listOf("ask WA", "0 / 3"), calls)
        launch(viewModel, SetResult(viewModel, "\u1000", drawing, null))
        assertEquals(Alphabet.WA, viewModel.currentQuestion)
        for (letter in listOf(Alphabet.WA, Alphabet.HTA, Alphabet.TAA)) {
            launch(viewModel, SetResult(viewModel, letter.text, drawing, null))
        }
        assertEquals(listOf("RESULT_WRONG", "RESULT_SUCCESS", "1 / 3", "ask HTA"), calls.subList(2, 6))
        assertEquals(listOf("RESULT_SUCCESS", "3 / 3", "dialog RESULT_SUCCESS"), calls.takeLast(3))
        assertEquals(listOf(TestLevel.LEVEL_1_TEST), completed(tests))

        launch(viewModel, OnClickNext(viewModel, null))
        assertEquals("open GA", calls.last())
    }

    @Test
    fun levelListShowsTheNextStepAndTheCounts() {
        runBlocking {
            val save = SaveCompletedAlphabet(dispatchers, alphabets)
            for (letter in listOf(Alphabet.WA, Alphabet.HTA, Alphabet.TAA)) save.execute(letter)
        }
        val viewModel = LevelListViewModel(AlphabetListLoader(dispatchers, alphabets), AlphabetListLoader(dispatchers, tests),
            ProgressSourceImpl(), ProgressLevelUseCase(dispatchers))
        viewModel.attachView(object : LevelListView {
            override fun bindTestLevels(testLevels: MutableLiveData<List<TestLevel>>) {}
            override fun bindAlphabets(alphabets: MutableLiveData<List<Alphabet>>) {}
            override fun showAlphabet(alphabet: Alphabet) { calls.add("letter $alphabet") }
            override fun showLevelDetails(testLevel: TestLevel) { calls.add("test $testLevel") }
            override fun showCompletedTestCount(count: Int) { calls.add("tests $count") }
            override fun showCompletedAlphabetCount(count: Int) { calls.add("letters $count") }
        })
        viewModel.checkCompletedLevel()
        idleMain()
        assertEquals(listOf("test LEVEL_1_TEST", "tests 0", "letters 3"), calls)
        assertEquals(3, viewModel.levelsData.value!!.size)
    }

    @Test
    fun progressProviderKeepsTheChosenLanguage() {
        assertEquals(AlphabetLevelType.MYANMAR, ProgressProvider(context).levelType)
        ProgressProvider(context).levelType = AlphabetLevelType.ENGLISH
        assertEquals(AlphabetLevelType.ENGLISH, ProgressProvider(context).levelType)
    }
}
