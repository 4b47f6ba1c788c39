package com.elmeza.volume.booter.equalizer.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmeza.volume.booter.equalizer.data.model.reponse.MusicPlayingSpeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import state.DoubleSpeed
import state.FastSpeed
import state.NormalSpeed
import state.SlowSpeed
import state.SelectTabNone
import app.widget2.LocalDataRepository

/**
 * Playback-speed state; speed changes are written on the IO dispatcher inside viewModelScope.
 */
class EditingViewModel(val repository: LocalDataRepository) : ViewModel() {
    val speedState = repository.sourcePlayingFlow
    private val mutableSpeed = MutableStateFlow<MusicPlayingSpeed>(NormalSpeed)
    val speed = mutableSpeed
    /** True while a speed chosen on the editing sheet is being stored; the sheet's overlay shows then. */
    val isLoading = MutableStateFlow(false)
    /** The stored vibrate level (VIBRATE_LEVEL, 2 = off when unset), the sheet's hapticMode (CollectFlowLambda). */
    val screenState = repository.vibrateLevelFlow.map { it ?: 2 }

    /**
     * The editing sheet's speed button at index (0 Slow, 1 Normal, 2 Fast, 3 Double): locks the
     * sheet, stores the speed and publishes it on speed, then unlocks.
     */
    fun setLoad(index: Int) {
        isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            updatePlayingSpeed(listOf(SlowSpeed, NormalSpeed, FastSpeed, DoubleSpeed)[index])
            isLoading.value = false
        }
    }

    /** The speed as the editing sheet applies it to the player (ScreenStateObserver case 5). */
    val toggleFlow = speed

    /** The editing switch (on until switched off); the sheet shows it and resets the speed when it turns on. */
    val editingFlow = MutableStateFlow(true)

    /** The editing tab last chosen on the sheet (SelectTabNone, SelectTabFirst, ...). */
    val selectedTab = MutableStateFlow<Any>(SelectTabNone)

    /** Publishes a speed for the sheet to apply, without storing it. */
    fun setSpeed(speedLevel: MusicPlayingSpeed) {
        speed.value = speedLevel
    }

    /** Stores the editing switch (IS_EDITING_ON) and publishes it on editingFlow. */
    suspend fun saveEditingState(enabled: Boolean) {
        repository.defaultConfig(enabled)
        editingFlow.value = enabled
    }

    /** A tab chosen on the sheet: SelectTabNone, SelectTabFirst, SelectTabSecond or SelectTabThird. */
    fun onEvent(event: Any) {
        selectedTab.value = event
    }

    /** Unlocks the sheet (its back key). */
    fun unlockLoad() {
        isLoading.value = false
    }

    fun setSpeedLevel(speedLevel: MusicPlayingSpeed) {
        // Runs off the main thread, and stops when viewModelScope is cancelled on clear.
        viewModelScope.launch(Dispatchers.IO) { updatePlayingSpeed(speedLevel) }
    }
}
