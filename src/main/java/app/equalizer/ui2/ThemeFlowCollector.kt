package app.equalizer.ui2

/**
 * Hands every loadingEvent value to HomeStateCollector. Returns only when the flow completes or
 * the caller is cancelled.
 */
suspend fun ThemeFlowCollector(fragment: SongListFragment,
) {
    fragment.mainViewModel.loadingEvent.collect(HomeStateCollector(fragment, 2))
}
