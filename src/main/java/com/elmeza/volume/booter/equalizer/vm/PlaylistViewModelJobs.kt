/*
 * Extension jobs that let PlaylistViewModel read and change playlists and the shown song list.
 * Each write through a repository is followed by fetchPlaylists, so the posted playlists reflect
 * the change. The list jobs rewrite songsFlow only when it holds a ListSongEdit, and they keep its
 * state. playSong looks up a song's position in that same list. Renaming and list emission run as
 * tasks in the scope they are given.
 */
package com.elmeza.volume.booter.equalizer.vm

import app.equalizer.EmitSongListStateTask
import app.equalizer.RenameSongTask
import app.equalizer.PlaylistDeleter
import app.equalizer.PlaylistLoader
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.reponse.ListSongState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import state.ListSongEdit

/** The work behind PlaylistViewModel's calls; each runs in the coroutine its call launches. */

/** Posts the stored playlists to playlists (PlaylistLoader). */
suspend fun PlaylistViewModel.fetchPlaylists() = coroutineScope { PlaylistLoader(this@fetchPlaylists)(this) }

/** Deletes the playlist and publishes the outcome to deleteResult (PlaylistDeleter). */
suspend fun PlaylistViewModel.removePlaylist(playlist: Playlist) =
    coroutineScope { PlaylistDeleter(this@removePlaylist, playlist)(this) }

/** Stores the song's row under the playlist its playlistId names, counts the playlist's songs again and posts the playlists. */
suspend fun PlaylistViewModel.storeSong(song: Song) {
    repository.addSongToPlaylist(song)
    fetchPlaylists()
}

/**
 * Clears every playlist through playlistRepository and then reloads, so observers see the empty
 * result; the reload starts only after the delete call returns.
 */
suspend fun PlaylistViewModel.removeAllPlaylists() {
    playlistRepository.deleteAllPlaylists()
    fetchPlaylists()
}

/** Re-emits the shown song list ordered by name. */
fun PlaylistViewModel.sortSongList() {
    // Any other value leaves songsFlow untouched, and the new ListSongEdit keeps the old state, so
    // only the order changes.
    val shown = songsFlow.value as? ListSongEdit ?: return
    songsFlow.value = ListSongEdit(shown.state, shown.list.sortedBy { it.name })
}

/** Re-emits the shown song list in a random order. */
fun PlaylistViewModel.shuffleSongList() {
    val shown = songsFlow.value as? ListSongEdit ?: return
    songsFlow.value = ListSongEdit(shown.state, shown.list.shuffled())
}

/** Removes the song from the selected playlist. */
fun PlaylistViewModel.removeSong(songId: Long) {
    // With no playlist selected the call does nothing, and it never refreshes the playlists or the
    // shown list.
    val playlist = selectedPlaylist.value ?: return
    playlistRepository.deleteSong(songId, playlist.id)
}

/** Selects the position of the song in the shown list; -1 when it isn't shown. */
fun CoroutineScope.playSong(songId: Long, viewModel: PlaylistViewModel) {
    val shown = viewModel.songsFlow.value as? ListSongEdit
    // Example: for shown ids [4, 9, 2], songId 2 gives 2. songId 7 gives -1 from indexOfFirst, and
    // a state that is not a ListSongEdit gives -1 through the elvis.
    viewModel.selectedPosition.value = shown?.list?.indexOfFirst { it.id == songId } ?: -1
}

/** Renames the song's row; the renamed copy, or the failure, goes to songDataState. */
suspend fun PlaylistViewModel.updateSongName(song: Song, newName: String) =
    (RenameSongTask(song, newName, this, null) as suspend CoroutineScope.() -> Unit)(viewModelScope)

/** Hands a copy of the list to listSongState, with why it was emitted. */
suspend fun CoroutineScope.emit(listSong: List<Song>, viewModel: PlaylistViewModel, state: ListSongState) =
    (EmitSongListStateTask(listSong, viewModel, state, null) as suspend CoroutineScope.() -> Unit)(this)
