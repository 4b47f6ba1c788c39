package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.FileLoad

/**
 * Cleared load event, set once a load result has been handled.
 */
object RingdroidEvent : FileLoad()
