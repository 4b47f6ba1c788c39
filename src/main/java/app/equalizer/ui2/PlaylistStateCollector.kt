/*
 * Passes the playlists a screen's flow emits on to the folders screen.
 */
package app.equalizer.ui2

import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import kotlinx.coroutines.flow.FlowCollector

/**
 * The playlists of PlaylistViewModel.playlistState for a screen (PlaylistFlowCollectJob); kind 2 is
 * the folders screen (FavoritesFragment): the loaded playlists replace the ones it holds.
 */
class PlaylistStateCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val playlists = value as? List<Playlist> ?: return
        // Every kind takes this branch, so target must be a FavoritesFragment.
        when (kind) {
            else -> (target as FavoritesFragment).showPlaylists(playlists)
        }
    }
}
