package app.equalizer.ui2

class VolumeStateCollector(private val fragment: VolumeFragment) {
    suspend fun collectState() {
        // Suspends while volumeState keeps emitting; each value is handed to VolumeThemeHandler.
        fragment.volumeViewModel.volumeState.collect(VolumeThemeHandler(fragment, 4))
    }
}
