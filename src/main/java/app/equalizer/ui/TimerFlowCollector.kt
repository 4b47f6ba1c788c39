package app.equalizer.ui

/**
 * Collects the view model's timer flow and shows each value in the summary text.
 */
private suspend fun PlaylistAddFragment.TimerFlowCollector() =
    viewModel.timerFlow.collect {
        // Each new timer value replaces the summary text as it arrives.
        binding.tvTimerSummary.text = it
    }
