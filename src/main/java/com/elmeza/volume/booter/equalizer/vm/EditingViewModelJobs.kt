/*
 * Holds a suspend extension of EditingViewModel that writes to its repository first and then to
 * its speed flow.
 */
package com.elmeza.volume.booter.equalizer.vm

import com.elmeza.volume.booter.equalizer.data.model.reponse.MusicPlayingSpeed

/** The work behind EditingViewModel's setters; each runs in the coroutine its setter launches. */

/** Stores the chosen speed, then publishes it on speed for the editing sheet to apply to the player. */
suspend fun EditingViewModel.updatePlayingSpeed(speedLevel: MusicPlayingSpeed) {
    // If this store throws, speed keeps its old value.
    repository.updatePlayingSpeed(speedLevel)
    speed.value = speedLevel
}
