package state

import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.reponse.Fragment

/**
 * Fragment state carrying the song list; data class equality compares the whole list.
 */
data class SongSorted(val listSong: List<Song>) : Fragment()
