/*
 * Passes each previewState value from the view model to SourcePlayingStateHandler.
 */
package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.SourcePlayingActivity

suspend fun SourcePlayingStateCollector(activity: SourcePlayingActivity) {
    activity.previewViewModel.value.previewState.collect(SourcePlayingStateHandler(activity, 2))
}
