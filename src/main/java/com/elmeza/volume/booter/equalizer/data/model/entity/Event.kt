/*
 * Holds one key code, which defaults to -1 when none is given.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

import androidx.annotation.Keep

@Keep
data class Event(val keyCode : Int = -1)
