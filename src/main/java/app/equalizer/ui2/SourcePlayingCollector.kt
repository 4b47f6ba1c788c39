package app.equalizer.ui2

suspend fun VolumeFragment.collectSourcePlaying() {
    // Each value from the flow goes to a handler in mode 1.
    sourcePlayingViewModel.sourcePlayingFlow.a(VolumeThemeHandler(this, 1))
}
