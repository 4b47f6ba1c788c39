package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.VideoConvert

/**
 * Cleared conversion event, set once a result has been handled.
 */
object VideoEvent : VideoConvert()
