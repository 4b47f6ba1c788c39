/*
 * Feeds the playlist view model's viewMode into a handler in the imported-songs mode, which closes
 * the screen once songs are added.
 */
package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.DropboxActivity

class PlaylistFlowCoroutine(private val activity: DropboxActivity) {

    suspend fun run() {
        activity.playlistViewModel.viewMode.collect(DropboxActionHandler(activity, 3))
    }
}
