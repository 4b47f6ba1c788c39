package com.elmeza.volume.booter.equalizer.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.equalizer.ApplyVolumeJob
import app.widget2.LocalDataRepository
import com.elmeza.volume.booter.equalizer.data.model.entity.VolumeControl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Only exposes the repository's isEditingOnFlow as volumeState.
 */
class VolumeViewModel(val repository: LocalDataRepository) : ViewModel() {
    val volumeState = repository.isEditingOnFlow
    /**
     * The preset rows; the volume screen builds them from the stream's maximum, so nothing is
     * posted here.
     */
    val allVolumes = MutableLiveData<List<VolumeControl>>()

    /**
     * Stores the preset index as VOLUME_LEVEL (ApplyVolumeJob) on the IO dispatcher.
     */
    fun saveCurrentVolume(volume: Int) {
        viewModelScope.launch(Dispatchers.IO, block = ApplyVolumeJob(this, volume))
    }

    /**
     * Run when the volume screen stops: stores the preset chosen there, -1 when none was.
     */
    fun delayApplyVolumeJob(volume: Int) = saveCurrentVolume(volume)

    /** A volume widget's preset choice (DispatchReceiver kind 5): stored like the screen's own. */
    fun changeSpeaker(index: Int) = saveCurrentVolume(index)
}
