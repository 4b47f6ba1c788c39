/*
 * Hands each stateUpdates value of the shared view model to a MainCallback built with this
 * activity and 6.
 */
package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity

suspend fun MainActivity.collectStateUpdates(): Unit {
    val viewModel = sharedViewModel()
    val flow = viewModel.stateUpdates
    val collector = MainCallback(this, 6)
    flow.collect(collector)
}
