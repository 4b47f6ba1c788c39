package state

/**
 * No editing tab is selected.
 */
object SelectTabNone
