/*
 * The Music tab's flows are read by four worker blocks that StartWorkersCoroutine launches, and
 * ConfirmDialog handles their values by kind. Each worker is a suspending function object that
 * takes the scope; the completion argument is not stored. The playlist and playing-source workers
 * delegate to HomeStateCollector and SettingsFlowCollector, which hand values back to
 * ConfirmDialog kinds 1 and 0. The song worker writes straight into the fragment's list and
 * adapter.
 */
package app.equalizer.ui2

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import state.PlaylistDataError
import kotlin.coroutines.Continuation

/**
 * The Music tab's handler of its flows: the playing source (kind 0, SettingsFlowCollector) reloads
 * the library's songs, the playlists (kind 1, HomeStateCollector) go to the playlist row as
 * PlaylistStateHandler shows them, a failed playlist add (kind 2, observeProgress) is told.
 */
class ConfirmDialog(private val fragment: MusicFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Kind 0 ignores the value itself, so any emission of the playing source triggers a
        // reload.
        when (kind) {
            0 -> fragment.mainViewModel.refresh()
            1 -> PlaylistStateHandler(fragment, 0)(value)
            else -> if (value is PlaylistDataError) Toast.makeText(fragment.requireContext(), value.message, Toast.LENGTH_SHORT).show()
        }
    }
}

/** StartWorkersCoroutine's first worker: the playlists (HomeStateCollector). */
class MusicStateCollector(private val fragment: MusicFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = HomeStateCollector(fragment).run()
}

/** StartWorkersCoroutine's second worker: the library's songs replace the shown ones in place. */
class MusicListCollector(private val fragment: MusicFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.mainViewModel.songs.collect { songs ->
        fragment.playlistSongList.clear()
        fragment.playlistSongList.addAll(songs)
        fragment.playlistSongAdapter.setSongs(fragment.playlistSongList)
    }
}

/** StartWorkersCoroutine's third worker: the playing source (SettingsFlowCollector). */
class MusicPlayerCollector(private val fragment: MusicFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SettingsFlowCollector(fragment).run()
}

/** StartWorkersCoroutine's fourth worker: the playlist adds' outcomes (ProgressCoroutine). */
class MusicSelectionCollector(private val fragment: MusicFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.observeProgress()
}
