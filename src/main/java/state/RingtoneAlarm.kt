package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.RingtoneMode

/**
 * Saved as alarm tone; carries no uri.
 */
object RingtoneAlarm : RingtoneMode()
