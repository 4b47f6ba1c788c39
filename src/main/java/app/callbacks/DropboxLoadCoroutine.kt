/*
 * Feeds the main view model's libraryState into a mode-0 handler to apply theme changes.
 */
package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.DropboxActivity

class DropboxLoadCoroutine(private val activity: DropboxActivity) {

    suspend fun run() {
        activity.mainViewModel.libraryState.collect(DropboxActionHandler(activity, 0))
    }
}
