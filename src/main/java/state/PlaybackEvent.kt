package state

/**
 * Single event the main view model posts to its events.
 */
object PlaybackEvent
