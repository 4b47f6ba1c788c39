package com.elmeza.volume.booter.equalizer.vm

import androidx.lifecycle.ViewModel
import app.widget2.LocalDataRepository
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Only exposes the repository's themeIdFlow; it holds no state of its own.
 */
class PreviewViewModel(val repository: LocalDataRepository) : ViewModel() {
    val previewState = repository.themeIdFlow

    /** The first-install flag; an absent key reads as a fresh install. */
    val state = repository.isInstallFirstFlow.map { it ?: true }.distinctUntilChanged()
}
