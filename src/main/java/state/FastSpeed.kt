package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.MusicPlayingSpeed

/**
 * One and a half times speed, the third tab.
 */
object FastSpeed : MusicPlayingSpeed()
