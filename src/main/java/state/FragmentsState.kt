package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.Fragment

/**
 * Initial fragment state; it matches no screen, so nothing is opened.
 */
object FragmentsState : Fragment()
