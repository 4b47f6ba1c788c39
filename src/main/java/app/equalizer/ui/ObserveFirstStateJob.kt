package app.equalizer.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Collects playlistState until the launching scope is cancelled, tagging emissions with 3.
 */
internal fun observeFirstState(playlistAddFragment: PlaylistAddFragment): suspend CoroutineScope.() -> Unit = {
    playlistAddFragment.viewModel.playlistState.collect(FragmentStateCollector(playlistAddFragment, 3))
}
