package com.elmeza.volume.booter.equalizer.data.model.entity

import androidx.annotation.Keep

/**
 * A volume preset: the label shown and the level, in stream steps, it applies.
 */
@Keep
data class VolumeControl(
    val nameVolume: String,
    val volume: Int
)
