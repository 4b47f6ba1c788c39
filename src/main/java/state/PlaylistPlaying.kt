package state

import com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity
import com.elmeza.volume.booter.equalizer.data.model.reponse.Fragment

/**
 * Fragment state carrying songs of the playlist now playing.
 */
data class PlaylistPlaying(val list: List<SongEntity>) : Fragment()
