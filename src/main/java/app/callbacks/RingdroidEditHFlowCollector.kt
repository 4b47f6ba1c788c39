/*
 * Hands each playbackState value of ringdroidViewModel to a RingdroidEditCollector built with 2.
 */
package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.RingdroidEditActivity

suspend fun RingdroidEditActivity.collectPlaybackState(): Unit {
    this.ringdroidViewModel.playbackState.collect(RingdroidEditCollector(this, 2))
}
