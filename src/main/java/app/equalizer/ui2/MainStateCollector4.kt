package app.equalizer.ui2

/**
 * Thu thập trạng thái từ MainViewModel.
 */
suspend fun EqualizerFragment2.collectMainState() {
    // Suspends for as long as the flow stays active, so it only returns when the collecting
    // coroutine is cancelled.
    mainViewModel.value.stateFlow.collect(EqualizerFragment2.createMainStateCollector(this))
}
