/*
 * Records a test level as completed. The SuspendUseCase base runs execute with the given
 * dispatcher provider, and execute inserts the level's config id with a text timestamp of the
 * current time.
 */
package app.alphabet

import app.alphabet.model.TestLevel
import app.dispatcher.DispatcherProvider
import app.usecase.SuspendUseCase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import storage.TestCompletedStorage

class SaveCompletedTest(dispatcherProvider: DispatcherProvider,
                        private val storage: TestCompletedStorage) : SuspendUseCase<TestLevel, Unit>(dispatcherProvider) {

    override suspend fun execute(provideBody: TestLevel) {
        // A new formatter is built on each call, so no instance is shared between calls.
        val dateTimeFormatter = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US)
        val date = dateTimeFormatter.format(Date())

        storage.database.testQueries.insert(provideBody.config.id.toLong(), date)
    }
}
