package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.MusicCategory

/**
 * Video library; needs READ_MEDIA_VIDEO from API 33.
 */
object VideoCategory : MusicCategory()
