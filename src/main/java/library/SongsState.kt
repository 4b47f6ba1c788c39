package library

import com.elmeza.volume.booter.equalizer.data.model.reponse.ListSongDataResult

/**
 * The song list's state before any list is emitted.
 */
object SongsState : ListSongDataResult()
