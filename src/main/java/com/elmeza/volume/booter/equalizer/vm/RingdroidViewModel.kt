package com.elmeza.volume.booter.equalizer.vm

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import state.RingdroidProgress
import state.RingtoneState
import common.EmptyLists

/**
 * Ringtone editing state; both preparing and saving run on the IO dispatcher in viewModelScope.
 */
class RingdroidViewModel(private val context: Context) : ViewModel() {
    private val ringtoneState = MutableStateFlow(RingtoneState)
    val ringtoneFlow = ringtoneState
    private val titleState = MutableStateFlow("")
    val titleFlow = titleState
    private val progressState = MutableStateFlow(RingdroidProgress)
    val progressFlow = progressState
    private val errorState = MutableStateFlow(null as String?)
    val errorFlow = errorState
    private val statusState = MutableStateFlow(EmptyLists)
    val statusFlow = statusState

    fun startRingdroid() {
        viewModelScope.launch(Dispatchers.IO) { prepareRingdroid() }
    }

    /**
     * Title and extension are passed through unchanged; a second call while one is still writing
     * runs concurrently.
     */
    fun saveRingtone(title: CharSequence, extension: String) {
        viewModelScope.launch(Dispatchers.IO) { writeRingtone(title, extension) }
    }
}
