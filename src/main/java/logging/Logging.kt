package logging

import app.logging.Logger

/**
 * Logs a caught error through the app's Logger.
 */
fun logError(throwable: Throwable) = Logger.logError(throwable)
