package app.widget2

import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException
import logging.AppLogger
import logging.ErrorReporter

class ErrorRecoveryContinuation(
    val variant: Int
) {

    // I/O failures fall back to an empty value; any other error is rethrown after emitting it.
    suspend fun recover(emitter: FlowCollector<Any>, source: Throwable) {
        // Only an IOException is swallowed.
        if (source is IOException) {
            AppLogger.tag("Error")
            source.message
            ErrorReporter.log()
            emitter.emit(emptyPreferences())
            return
        }
        // The empty value is emitted before the rethrow, so collectors still receive it even
        // though the flow then fails.
        emitter.emit(emptyPreferences())
        throw source
    }
}
