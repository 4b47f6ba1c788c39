/*
 * Feeds every AddActivity view-model state into an AddActivityEmitter with handler 1.
 */
package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.AddActivity

/**
 * The Nothing return type means this ends only through cancellation or an exception.
 */
suspend fun collectAddActivityFragments(activity: AddActivity): Nothing {
    activity.mainViewModel.state.collect(AddActivityEmitter(activity, 1))
}
