package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.PlaylistDataResult

/**
 * Initial playlist result before any rename or delete.
 */
object SortOrder : PlaylistDataResult()
