package app.equalizer.ui2

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PowerStateCollector(private val fragment: FavoritesFragment) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // Emit the current position every 500 ms while playing
        while (fragment.mediaSession.isPlaying() && fragment.mediaSession.playback().state.ordinal != 0) {
            collector.emit(fragment.mediaSession.playback().position())
            delay(500)
        }
        // Emit once more after playback has stopped
        if (!fragment.mediaSession.isPlaying() && fragment.mediaSession.isPaused) {
            collector.emit(fragment.mediaSession.playback().position())
            delay(500)
        }
    }
}
