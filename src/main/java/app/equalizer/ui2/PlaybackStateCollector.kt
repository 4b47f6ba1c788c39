package app.equalizer.ui2

import kotlinx.coroutines.CoroutineScope

/**
 * This wraps the selected-playlist collection as a launchable coroutine block.
 */
class PlaybackStateCollector(val fragment: SongPickerFragment) : suspend (CoroutineScope) -> Unit {

    // Collects for as long as the scope lives; the stream never completes.
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.playlistViewModel.stateFlow
            .collect(ResultCollector2(fragment, 2))
    }
}
