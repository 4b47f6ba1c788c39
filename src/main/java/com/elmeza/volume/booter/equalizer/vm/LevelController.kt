/*
 * Reads duration and position from the player on every call and caches nothing, so the values
 * follow whatever the player is playing.
 */
package com.elmeza.volume.booter.equalizer.vm

import player.CustomMediaPlayer

/** The played track's length (maxLevel) and position (currentLevel), in ms, as the main seek bar reads them. */
class LevelController(private val player: CustomMediaPlayer) {
    val maxLevel: Int
        get() = player.duration

    fun currentLevel(): Int = player.currentPosition()
}
