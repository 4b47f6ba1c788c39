package state

/**
 * Initial value of the ringtone editor's progress state.
 */
object RingdroidProgress
