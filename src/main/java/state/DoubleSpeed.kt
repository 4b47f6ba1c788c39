package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.MusicPlayingSpeed

/**
 * Double speed, the fourth tab.
 */
object DoubleSpeed : MusicPlayingSpeed()
