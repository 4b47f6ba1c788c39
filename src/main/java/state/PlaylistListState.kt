package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.SongDataResult

/**
 * Initial song result before any song is changed.
 */
object PlaylistListState : SongDataResult()
