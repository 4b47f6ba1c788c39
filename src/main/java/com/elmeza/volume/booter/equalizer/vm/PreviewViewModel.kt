package com.elmeza.volume.booter.equalizer.vm

import androidx.lifecycle.ViewModel
import app.widget2.LocalDataRepository

/**
 * Only exposes the repository's themeIdFlow; it holds no state of its own.
 */
class PreviewViewModel(val repository: LocalDataRepository) : ViewModel() {
    val previewState = repository.themeIdFlow
}
