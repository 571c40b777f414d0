package app.levellist

import app.alphabet.ProgressLevelUseCase
import com.telnonix.myanmaralphabet.feature.levellist.LevelListViewModel
import app.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads levels and completed levels, publishes both to the view model flows, then pushes progress
 * to the view. Any failure goes to the error handler and the logger.
 */
internal suspend fun checkCompletedLevel(viewModel: LevelListViewModel) {
    try {
        //1.make params from both function

        val levels = viewModel.levelsUseCase.invoke(Unit)
        Logger.log(levels.toString())
        viewModel.levelsFlow.value = levels


        val completedLevels = viewModel.completedLevelsUseCase.invoke(Unit)
        viewModel.completedLevelsFlow.value = completedLevels

        //2. call progress function with param
        val progressResult = viewModel.progressUseCase(
            ProgressLevelUseCase.ProgressParams(
                levels,
                completedLevels
            )
        )


        // Each view call runs on the main dispatcher and is skipped when that part of the result
        // or the view is null.
        progressResult.alphabet?.let {
            withContext(Dispatchers.Main) {
                viewModel.mView?.showAlphabet(it)
            }
        }


        progressResult.test?.let {
            withContext(Dispatchers.Main)
            {
                viewModel.mView?.showLevelDetails(it)
            }

        }


        withContext(Dispatchers.Main) {
            viewModel.mView?.showCompletedTestCount(completedLevels.size)
            viewModel.mView?.showCompletedAlphabetCount(levels.size)
        }
    } catch (e: Throwable) {
        e.also {
            viewModel.errorHandler.handle(it)
            Logger.logError(it)
        }
    }
}
