/*
 * Loads the completed alphabets and completed test levels, stores both lists in the view model's
 * `levelsData` and `progressData`, then passes both to the progress use case. Its alphabet and
 * test results, plus the two list counts, go to the view on the main dispatcher. Any throwable is
 * recorded through the crash bridge and logged, not rethrown. `CheckCompletedLevel` wraps the step
 * as a (scope, continuation) block that a coroutine builder can start.
 */
package app.levellist

import app.alphabet.ProgressLevelUseCase
import app.alphabet.model.Alphabet
import app.alphabet.model.TestLevel
import com.telnonix.myanmaralphabet.feature.levellist.LevelListViewModel
import app.logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun checkCompletedLevel(viewModel: LevelListViewModel) {
    try {
        //1.make params from both function

        val levels = viewModel.completedAlphabetLoader.execute(Unit) as List<Alphabet>
        Logger.log(levels.toString())
        viewModel.levelsData.value = levels


        val completedLevels = viewModel.completedTestLoader.execute(Unit) as List<TestLevel>
        viewModel.progressData.value = completedLevels

        //2. call progress function with param
        val progressResult = viewModel.progressLevelUseCase.execute(
            ProgressLevelUseCase.ProgressParams(
                levels,
                completedLevels
            )
        )


        // The alphabet and the test detail are each shown only when the use case returns them
        // non-null.
        progressResult.alphabet?.let {
            withContext(Dispatchers.Main) {
                viewModel.view?.showAlphabet(it)
            }
        }


        progressResult.test?.let {
            withContext(Dispatchers.Main)
            {
                viewModel.view?.showLevelDetails(it)
            }

        }


        // Both counts are plain list sizes: for example, 3 completed tests and 5 alphabets show 3
        // and 5.
        withContext(Dispatchers.Main) {
            viewModel.view?.showCompletedTestCount(completedLevels.size)
            viewModel.view?.showCompletedAlphabetCount(levels.size)
        }
    } catch (e: Throwable) {
        e.also {
            viewModel.crashlyticBridge.record(it)
            Logger.logError(it)
        }
    }
}

/**
 * The checkCompletedLevel step as a coroutine block that Java launches.
 */
class CheckCompletedLevel(private val viewModel: LevelListViewModel) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    constructor(viewModel: LevelListViewModel, completion: Continuation<*>?) : this(viewModel)

    /**
     * The scope argument is unused. The block runs on the caller's thread until its first
     * suspension, and returns either its result or the suspended marker.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { checkCompletedLevel(viewModel) }).startCoroutineUninterceptedOrReturn(completion)
}
