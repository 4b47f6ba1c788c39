package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.VideoConvert

/**
 * Extraction has started.
 */
object VideoConvertStart : VideoConvert()
