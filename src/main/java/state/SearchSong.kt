/*
 * Fragment state carrying a list of Song search results.
 */
package state

import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.reponse.Fragment

data class SearchSong(val list: List<Song>) : Fragment()
