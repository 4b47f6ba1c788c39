package app.equalizer.ui

/**
 * Collects the view model's timer flow and shows each value in the summary text.
 */
private suspend fun PlaylistAddFragment.TimerFlowCollector() =
    viewModel.timerFlow.collect {
        // Each new timer value replaces the summary text as it arrives.
        binding.tvTimerSummary.text = it
    }

/** The coroutine ObserverLaunchContinuation launches for the summary text (the collection above). */
class TimerFlowCollector(private val fragment: PlaylistAddFragment, continuation: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.TimerFlowCollector()
}
