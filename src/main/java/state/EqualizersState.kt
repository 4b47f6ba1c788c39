package state

/**
 * Initial value of the equalizer list state.
 */
object EqualizersState
