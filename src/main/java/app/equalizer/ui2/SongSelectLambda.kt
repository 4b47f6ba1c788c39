/*
 * Handles a song picked in a playlist detail list; the mode given at construction chooses the
 * path. Mode 0 makes it the fragment's current song and, only while bound, sends it and the song
 * list to the media service and saves it.
 */
package app.equalizer.ui2

import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class SongSelectLambda(val owner: PlaylistDetailFragment, val mode: Int) : Lambda<Unit>(2), Function2<Song, Int, Unit> {
    override fun invoke(song: Song, index: Int) {
        val fragment = owner
        when (this.mode) {
            0 -> {
                fragment.song = song
                // The service is only updated while it is bound
                if (fragment.bound) {
                    fragment.mediaService.setCurrentSong(song)
                    fragment.mediaService.setSongList(fragment.songList)
                    fragment.libraryViewModel.saveSong(song)
                }
            }
            else -> {
                // Any mode other than 0 records the song and its index as the selection and saves
                // the song whether or not the service is bound.
                fragment.selectedSong = song
                fragment.libraryViewModel.saveSong(song)
                fragment.selectedIndex = index
            }
        }
    }

}
