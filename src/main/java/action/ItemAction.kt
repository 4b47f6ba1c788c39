package action

import com.elmeza.volume.booter.equalizer.data.model.reponse.Fragment

/** A screen's selected item, given to MainViewModel.onAction. */
class ItemAction(@JvmField val item: Any?) : Fragment()
