/*
 * Pairs a title with a code; @Keep protects it from shrinking.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

import androidx.annotation.Keep

@Keep
data class ItemChecked(
    val title: String,
    val code: String
)
