package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.MusicCategory

/**
 * Audio library; needs READ_MEDIA_AUDIO from API 33.
 */
object AudioCategory : MusicCategory()
