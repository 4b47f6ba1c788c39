package state

import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity
import com.elmeza.volume.booter.equalizer.data.model.reponse.Fragment

/**
 * Fragment state carrying songs of the playlist now playing.
 */
data class PlaylistPlaying(val list: List<SongEntity>) : Fragment() {
    /** The now-playing screen's songs (FragmentAction), as the rows the folders screen lists. */
    constructor(songs: ArrayList<Song>) : this(songs.map(com.bumptech.glide.c_2::g))
}
