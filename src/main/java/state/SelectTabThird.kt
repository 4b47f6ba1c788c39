package state

/**
 * The third editing tab is selected.
 */
object SelectTabThird
