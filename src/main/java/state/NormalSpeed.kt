package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.MusicPlayingSpeed

/**
 * Normal speed, the default and the second tab.
 */
object NormalSpeed : MusicPlayingSpeed()
