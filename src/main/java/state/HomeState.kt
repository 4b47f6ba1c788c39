package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.Fragment

/**
 * Fragment state opening HomeFragment.
 */
object HomeState : Fragment()
