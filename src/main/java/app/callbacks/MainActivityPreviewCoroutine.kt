/*
 * Collects the MainActivity preview view model's state into MainCallback(activity, 0), suspending
 * while it collects.
 */
package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity

suspend fun collectMainPreviewState(activity: MainActivity) {
    val collector = MainCallback(activity, 0)
    activity.previewViewModel.value.state.collect(collector)
}
