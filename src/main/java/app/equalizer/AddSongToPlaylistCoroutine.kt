/*
 * Adds a song to a playlist through the repository and reports Loading, then Added or Failed, on
 * addSongState.
 */
package app.equalizer

import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel

suspend fun PlaylistViewModel.AddSongToPlaylistCoroutine(
    songWithNewPlaylist: Song
){
    addSongState.emit(songstate.Loading)
    val result = repository.addSongToPlaylist(songWithNewPlaylist)

    // Only -1 counts as failure; any other result emits the song exactly as passed in.
    if (result != -1){
        addSongState.emit(songstate.Added(songWithNewPlaylist))
    }else{
        addSongState.emit(songstate.Failed())
    }
}
