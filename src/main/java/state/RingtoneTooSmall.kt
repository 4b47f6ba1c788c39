package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.RingtoneMode

/**
 * The cut file was too small and was deleted; no tone is set.
 */
object RingtoneTooSmall : RingtoneMode()
