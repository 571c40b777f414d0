package app.dispatcher

/**
 * Supplies the coroutine dispatchers to the use cases.
 */
interface DispatcherProvider
