package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.RingtoneMode

/**
 * Saving has started; the progress layout is shown.
 */
object RingtoneLoading : RingtoneMode()
