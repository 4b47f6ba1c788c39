/*
 * Reads every playlist entity from the playlist DAO, passes each through c_2.h in the DAO's order
 * into a new list, and posts that list to the playlists LiveData.
 */
package app.equalizer

import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 读取全部播放列表（按 id 升序），转换后推送到 LiveData。
 */
internal class PlaylistLoader(private val viewModel: PlaylistViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val entities = viewModel.repository.database.playlistDao().getAllPlaylists()
        val playlists = ArrayList<Playlist>()
        for (entity in entities) {
            playlists.add(com.bumptech.glide.c_2.h(entity))
        }
        // postValue hands the list over to the main thread asynchronously, and an empty table
        // posts an empty list.
        viewModel.playlists.postValue(playlists)
    }
}
