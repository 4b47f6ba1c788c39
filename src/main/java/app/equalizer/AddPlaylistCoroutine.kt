/*
 * Inserts a playlist through the repository and reports the result on addPlaylistState as either
 * an error or a DataAdded success.
 */
package app.equalizer

import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel

suspend fun PlaylistViewModel.AddPlaylistCoroutine(playlist: Playlist){
    val idInserted = playlistRepository.addPlaylist(playlist.toEntity())
    // An id of -1 marks a failed insert; otherwise the returned id replaces the playlist's own id
    // in the emitted copy.
    if (idInserted == -1L){
        addPlaylistState.emit(state.PlaylistDataError("add playlist failed"))
    }else{
        addPlaylistState.emit(
            state.PlaylistDataSuccess(
                state.DataAdded,
                Playlist(
                    id = idInserted,
                    name = playlist.name,
                    amountSong = playlist.amountSong,
                    isLike = playlist.isLike
                )
            ))
    }
}
