package action

import com.elmeza.volume.booter.equalizer.data.model.reponse.Fragment

/** Leaves the shown screen, as its back does: the main shell pops its back stack. */
object BackPressedAction : Fragment()
