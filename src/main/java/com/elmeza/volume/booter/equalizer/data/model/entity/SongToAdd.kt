/*
 * Pairs a Song with a mutable flag marking it selected.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

import androidx.annotation.Keep

@Keep
data class SongToAdd(
    val song: Song,
    var isSelected: Boolean,
)
