/*
 * Hands each eventUpdates value of the shared view model to a MainCallback built with this
 * activity and 7.
 */
package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity

suspend fun MainActivity.collectEventUpdates(): Unit {
    val viewModel = sharedViewModel()
    val flow = viewModel.eventUpdates
    val collector = MainCallback(this, 7)
    flow.collect(collector)
}
