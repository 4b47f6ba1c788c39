package state

/**
 * Initial value of the ringtone editor's ringtone state.
 */
object RingtoneState
