/*
 * Deletes one playlist through the playlist repository and sets deleteResult to a success holding
 * DataDeleted and the playlist, or to an error message.
 */
package app.equalizer

import state.DataDeleted
import state.PlaylistDataError
import state.PlaylistDataSuccess
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 删除播放列表：删除一行时发布成功状态，否则发布错误状态。
 */
internal class PlaylistDeleter(private val viewModel: PlaylistViewModel, private val playlist: Playlist) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = viewModel.playlistRepository.deletePlaylist(playlist)
        // Only a deleted-row count of exactly 1 succeeds; 0 or any other count gives the error.
        viewModel.deleteResult.value = result
            .takeIf { it == 1 }?.let { PlaylistDataSuccess(DataDeleted, playlist) }
            ?: PlaylistDataError("delete playlist failed")
    }
}
