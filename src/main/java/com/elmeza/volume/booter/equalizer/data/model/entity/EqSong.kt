/*
 * Pairs an equalizer with a selection flag that can change later.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

import androidx.annotation.Keep

@Keep
data class EqSong(val equalizer: Equalizer, var isSelected: Boolean)
