package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.ListSongDataResult

/**
 * Initial list result; it is no edit, so collectors ignore it.
 */
object ViewMode : ListSongDataResult()
