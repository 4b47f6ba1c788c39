package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.Fragment

/**
 * Fragment state sent from the now-playing screen; no screen handles it yet.
 */
object SimpleAction : Fragment()
