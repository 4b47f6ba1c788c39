package state

/**
 * Initial value of the search filter.
 */
object SearchFilter
