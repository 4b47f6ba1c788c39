package com.elmeza.volume.booter.equalizer.vm

import android.content.Context
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import state.VideosState

/**
 * Holds only the video list state; nothing here loads or changes it.
 */
class VideoViewModel(private val context: Context) : ViewModel() {
    private val videoState = MutableStateFlow(VideosState)
    val videos = videoState
}
