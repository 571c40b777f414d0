package app.dispatcher

/**
 * The type every use case is built with and stores; it declares no members.
 */
interface DispatcherProvider
