package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.Fragment

/**
 * Single event the main view model posts to its events: no song event pending.
 */
object PlaybackEvent : Fragment()
