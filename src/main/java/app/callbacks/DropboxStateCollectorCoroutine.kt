/*
 * Feeds the Dropbox view model's fileState into a mode-2 handler to start loading the file list.
 */
package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.DropboxActivity

class DropboxStateCollectorCoroutine(private val activity: DropboxActivity) {

    suspend fun run() {
        activity.dropboxViewModel.fileState.collect(DropboxActionHandler(activity, 2))
    }
}
