/*
 * Hands each loadingState value of ringdroidViewModel to a RingdroidEditCollector built with 1.
 */
package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.RingdroidEditActivity

suspend fun RingdroidEditActivity.collectLoadingState(): Unit {
    ringdroidViewModel.loadingState.collect(RingdroidEditCollector(this, 1))
}
