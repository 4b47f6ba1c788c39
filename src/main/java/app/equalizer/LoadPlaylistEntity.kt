/*
 * Looks up one playlist by playlistId and publishes it wrapped on entityFlow; a missing row throws
 * at the !! first.
 */
package app.equalizer

import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import com.bumptech.glide.ValueUtils

class LoadPlaylistEntity(private val viewModel: PlaylistViewModel, private val playlistId: Long) {

    fun run() {
        val entity = viewModel.repository.database.playlistDao().getById(playlistId)!!
        viewModel.entityFlow.value = ValueUtils.wrap(entity)
    }
}
