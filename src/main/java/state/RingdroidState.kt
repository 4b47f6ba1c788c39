package state

/**
 * Single state the ringtone editor's view model is set to.
 */
object RingdroidState
