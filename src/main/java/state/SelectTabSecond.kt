package state

/**
 * The second editing tab is selected.
 */
object SelectTabSecond
