/*
 * Decodes the file through SoundFile.create, passing along the progress listener, and sends one
 * event to viewModel.events: FileLoadSuccess with the result, or FileLoadError with a message. A
 * null result is treated as an unsupported file, and the message names its lowercased extension.
 */
package app.equalizer

import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.vm.RingdroidViewModel
import kotlinx.coroutines.CoroutineScope
import app.callbacks.ProgressListener
import audio.SoundFile
import state.FileLoadError
import state.FileLoadSuccess
import java.io.File
import java.util.Locale

class LoadSoundFileJob(
    private val file: File,
    private val request: ProgressListener,
    private val viewModel: RingdroidViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        p1: CoroutineScope
    ) {
        val events = viewModel.events
        try {
            val soundFile = SoundFile.create(file.absolutePath, request)

            if (soundFile == null) {
                val name = file.name.lowercase(Locale.getDefault())
                // Splits on dots and drops trailing empty parts. "Song.MP3" gives [song, mp3],
                // while "song" or "song." gives a single part and so the no-extension message.
                val components = name.split("\\.".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                if (components.size < 2) {
                    events.send(
                        FileLoadError(
                            viewModel.context.getString(R.string.no_extension_error)
                        )
                    )
                } else {
                    events.send(
                        FileLoadError(
                            viewModel.context.getString(R.string.bad_extension_error) + " " +
                                    components[components.size - 1]
                        )
                    )
                }
                // Returning here keeps the success event from also being sent.
                return
            }
            events.send(FileLoadSuccess(soundFile))

        } catch (e: Exception) {
            // Any exception thrown inside the try, including one from sending an event, becomes a
            // FileLoadError carrying its message.
            events.send(FileLoadError("load file failed: ${e.message}"))
        }
    }
}
