package app.equalizer.ui2

/**
 * Thu thập trạng thái từ SourcePlayingViewModel.
 */
suspend fun SourcePlayingFragment.collectSourcePlayingState() {
    // Never completes on its own; it stops only when the caller's scope is cancelled.
    viewModel.value.stateFlow.collect(SourcePlayingFragment.createSourcePlayingCollector(this))
}
