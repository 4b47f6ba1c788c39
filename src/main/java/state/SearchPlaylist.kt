/*
 * Fragment state carrying a list of Playlist search results.
 */
package state

import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.reponse.Fragment

data class SearchPlaylist(val list: List<Playlist>) : Fragment()
