/*
 * Fragment state that selects the detail view of one Playlist.
 */
package state

import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.reponse.Fragment

data class PlaylistDetail(val playlist: Playlist) : Fragment()
