package state

/**
 * Initial value of the video list state.
 */
object VideosState
