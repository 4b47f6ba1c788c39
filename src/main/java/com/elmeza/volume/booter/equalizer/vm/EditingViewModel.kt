package com.elmeza.volume.booter.equalizer.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmeza.volume.booter.equalizer.data.model.reponse.MusicPlayingSpeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import state.NormalSpeed
import app.widget2.LocalDataRepository

/**
 * Playback-speed state; speed changes are written on the IO dispatcher inside viewModelScope.
 */
class EditingViewModel(val repository: LocalDataRepository) : ViewModel() {
    val speedState = repository.sourcePlayingFlow
    private val mutableSpeed = MutableStateFlow<MusicPlayingSpeed>(NormalSpeed)
    val speed = mutableSpeed
    fun setSpeedLevel(speedLevel: MusicPlayingSpeed) {
        // Runs off the main thread, and stops when viewModelScope is cancelled on clear.
        viewModelScope.launch(Dispatchers.IO) { updatePlayingSpeed(speedLevel) }
    }
}
