/*
 * Feeds each player view model play state to onPlayState; never returns normally.
 */
package app.equalizer.ui2

private suspend fun PlayerFragment.collectFlow(): Nothing = getPlayerViewModel().playState.collect { state ->
    onPlayState(state)
}
