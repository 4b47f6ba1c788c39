package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.MusicPlayingSpeed

/**
 * Half speed, shown as the first tab.
 */
object SlowSpeed : MusicPlayingSpeed()
