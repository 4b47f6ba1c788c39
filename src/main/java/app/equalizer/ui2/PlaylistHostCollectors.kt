/*
 * Two parts of the song-list host's loading: a job that asks the playlist view model to load, and
 * a collector that copies each emitted playlist list into the host.
 */
package app.equalizer.ui2

import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** PlaylistFlowCollector3's collector (mode 1): the stored playlists, kept by the host. */
class PlaylistCollector1(private val fragment: PlaylistHostFragment, private val mode: Int) : FlowCollector<List<Playlist>> {
    override suspend fun emit(value: List<Playlist>) {
        // Clearing first makes each emission replace the held list rather than extend it, while
        // the same ArrayList object stays in place.
        fragment.playlists.clear()
        fragment.playlists.addAll(value)
    }
}

/** DualLaunchCoroutine's first job: the host asks for the stored playlists, which PlaylistFlowCollector3 collects. */
class PlaylistViewModelCollector(private val owner: PlaylistHostFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // value resolves the lazily created, activity-scoped view model on first use.
        owner.playlistViewModel.value.loadPlaylists()
    }
}
