package com.elmeza.volume.booter.equalizer.vm

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.equalizer.EmitVideoEventTask
import app.equalizer.ExtractAudioJob
import com.elmeza.volume.booter.equalizer.data.model.reponse.VideoConvert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import state.VideoEvent
import state.VideosState

/**
 * Holds only the video list state; nothing here loads or changes it.
 */
class VideoViewModel(val context: Context) : ViewModel() {
    private val videoState = MutableStateFlow(VideosState)
    val videos = videoState

    /** The video list's state: VideosState until loaded, then a LoadingState.Result of the rows. */
    val flow = MutableStateFlow<Any>(VideosState)

    /** Progress of the audio extraction: VideoEvent (none), then start, then success or error. */
    @JvmField val events = MutableStateFlow<VideoConvert>(VideoEvent)

    /** Copies the selected tracks of the file at inputPath into an MPEG-4 file at outputPath (ExtractAudioJob). */
    fun extractAudio(inputPath: String?, outputPath: String?, includeAudio: Boolean, includeVideo: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            ExtractAudioJob(this@VideoViewModel, inputPath, outputPath, includeAudio, includeVideo)(this)
        }
    }

    /** A handled result is cleared back to VideoEvent (EmitVideoEventTask). */
    fun clearEvent() {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = EmitVideoEventTask(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
