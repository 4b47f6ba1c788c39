/*
 * Holds one mutable selected flag, false unless set at construction.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

import androidx.annotation.Keep

@Keep
data class Indicator(var isSelected : Boolean = false)
