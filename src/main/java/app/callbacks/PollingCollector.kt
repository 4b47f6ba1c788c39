/*
 * Polls the activity's media service and feeds playback positions into a flow collector until
 * playback ends.
 */
package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Emits the current position every 500 ms while playing, and once more after playback stops
suspend fun PollingCollector(
    activity: MainActivity,
    collector : FlowCollector<Int>
) {
    while (true){
        // A duration of zero counts as not playing, so the loop falls through to the stop branch.
        if(activity.mediaService.isPlaying() && activity.mediaService.player.duration != 0){
            collector.emit(activity.mediaService.player.currentPosition())
            delay(500L)
        }else{
            // The last emission happens only when the player is stopped but prepared. If it is
            // still playing with zero duration, the loop exits without emitting.
            if (!activity.mediaService.isPlaying() && activity.mediaService.isPrepared){
                collector.emit(activity.mediaService.player.currentPosition())
                delay(500L)
            }
            break
        }
    }
}
