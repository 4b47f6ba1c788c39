/*
 * Pairs a language name with a code; @Keep protects it from shrinking.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

import androidx.annotation.Keep

@Keep
data class Language(
    val name: String,
    val code: String
)
