package coroutines

import app.dispatcher.DispatcherProvider

/**
 * The app's DispatcherProvider.
 */
class DefaultDispatcherProvider : DispatcherProvider
