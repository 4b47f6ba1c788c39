/*
 * A selectable theme referenced by resource id, locked by default.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

import androidx.annotation.Keep

@Keep
data class Theme(
    val id: Long,
    val resourceId: Int,
    var isSelected: Boolean,
    var isLock: Boolean = true
)
