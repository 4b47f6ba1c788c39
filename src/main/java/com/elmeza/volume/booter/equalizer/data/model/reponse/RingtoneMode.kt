package com.elmeza.volume.booter.equalizer.data.model.reponse

/**
 * Outcome of saving a cut as ringtone, notification, alarm or contact tone.
 */
abstract class RingtoneMode
