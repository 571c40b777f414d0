/*
 * Records an alphabet as completed. The SuspendUseCase base runs execute with the given dispatcher
 * provider, and execute inserts the alphabet key with a text timestamp of the current time.
 */
package app.alphabet

import app.alphabet.model.Alphabet
import app.dispatcher.DispatcherProvider
import app.usecase.SuspendUseCase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import storage.AlphabetCompletedStorage

class SaveCompletedAlphabet(dispatcherProvider: DispatcherProvider,
                            private val storage: AlphabetCompletedStorage) : SuspendUseCase<Alphabet, Unit>(dispatcherProvider) {

    override suspend fun execute(provideBody: Alphabet) {
        // A new formatter is built on each call, so no instance is shared between calls.
        val dateTimeFormatter = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US)
        val date = dateTimeFormatter.format(Date())

        storage.database.alphabetQueries.insert(provideBody.key.value.toLong(), date)
    }
}
