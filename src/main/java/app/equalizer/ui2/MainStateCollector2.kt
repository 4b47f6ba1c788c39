/*
 * Passes each main view model state to the song list's onMainState.
 */
package app.equalizer.ui2

suspend fun SongListFragment.collectMainState() = mainViewModel.stateFlow.collect { state ->
    onMainState(state)
}
