package app.equalizer.ui

/**
 * Suspends until seatFlow completes, so give it a dedicated coroutine.
 */
suspend fun SpeakerSheetFragment.collectSeatFlow() {
    viewModel.seatFlow.collect(SpeakerHelper(this, 4))
}
