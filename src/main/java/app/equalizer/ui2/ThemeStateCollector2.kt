package app.equalizer.ui2

/**
 * Thu thập trạng thái từ MainViewModel.
 */
suspend fun ThemeFragment.collectThemeState() {
    // Keeps collecting theme state until the calling coroutine is cancelled.
    getMainViewModel().stateFlow.collect(ThemeFragment.createThemeCollector(this))
}
