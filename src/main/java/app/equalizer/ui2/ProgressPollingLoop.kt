/*
 * Polls the music service for the playback position and emits it into flow. flow is lateinit, so
 * it must be assigned before invokeSuspend runs.
 */
package app.equalizer.ui2

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ProgressPollingLoop(
    private val fragment: PlaylistDetailFragment
 ){
    var label: Int = 0
    lateinit var flow: FlowCollector<Int>

    // Emits the current playback position every 500 ms while playing.
    suspend fun invokeSuspend() {
        // Polling ends as soon as playback stops or the player state's ordinal is 0.
        while (fragment.musicService().isPlaying() && fragment.musicService().player.state.ordinal != 0) {
            val progress = fragment.musicService().player.currentPosition()
            flow.emit(progress)
            delay(500)
        }
        // After the loop, a player that is prepared but paused gets one last emit, so the shown
        // position matches where playback stopped.
        if (!fragment.musicService().isPlaying() && fragment.musicService().isPrepared) {
            val progress = fragment.musicService().player.currentPosition()
            flow.emit(progress)
            delay(500)
        }
    }
}
