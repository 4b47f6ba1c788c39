package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.ListSongState

/**
 * The list replaces the shown songs as it is.
 */
object ListSongLoaded : ListSongState()
