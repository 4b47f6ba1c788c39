package com.elmeza.volume.booter.equalizer.vm

import androidx.lifecycle.ViewModel
import app.widget2.LocalDataRepository

/**
 * Only exposes the repository's isEditingOnFlow as volumeState.
 */
class VolumeViewModel(private val repository: LocalDataRepository) : ViewModel() {
    val volumeState = repository.isEditingOnFlow
}
