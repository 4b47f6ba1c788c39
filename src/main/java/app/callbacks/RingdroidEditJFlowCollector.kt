/*
 * Hands each markerState value of ringdroidViewModel to a RingdroidEditCollector built with 3.
 */
package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.RingdroidEditActivity

suspend fun RingdroidEditActivity.collectMarkerState(): Unit {
    this.ringdroidViewModel.markerState.collect(RingdroidEditCollector(this, 3))
}
