package app.equalizer.ui2

/**
 * Hands every stored theme to ResultDispatcher kind 0. Returns only when the flow completes or
 * the caller is cancelled.
 */
suspend fun ThemeFlowCollector(fragment: SongListFragment,
) {
    fragment.mainViewModel.themeFlow.collect(ResultDispatcher(fragment, 0))
}
