package app.equalizer.ui2

// Collecting never completes, so this never returns
suspend fun MusicFragment.observeProgress(): Nothing {
    // Each progress value goes to a handler in mode 2.
    this.playlistViewModel.progressFlow.collect(ConfirmDialog(this, 2))
}
