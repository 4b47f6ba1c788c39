package state

/**
 * The first editing tab is selected.
 */
object SelectTabFirst
