package app.usecase

import app.dispatcher.DispatcherProvider

/**
 * Base of the use cases: one suspending step from a parameter to a result.
 */
abstract class SuspendUseCase<P, R>(protected val dispatcherProvider: DispatcherProvider) {
    abstract suspend fun execute(param: P): R
}
