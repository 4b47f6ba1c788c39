package coroutine

/** Sets the engine's bass strength (0 to 1000), as a stored equalizer gives it. */
fun updateBass(strength: Int) = EqualizerToggleLogger.setBass(strength)

/** Sets the engine's virtualizer strength (0 to 1000), as a stored equalizer gives it. */
fun updateVirtualizer(strength: Int) = EqualizerToggleLogger.setVirtualizer(strength)
