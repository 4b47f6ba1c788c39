package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.Fragment

/**
 * Fragment state sent when a free user picks a VIP widget style.
 */
object VipRequiredEvent : Fragment()
