/*
 * Holds a recent search text and its timestamp, both mutable.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

import androidx.annotation.Keep

@Keep
data class SearchEntity(
    var searchRecent: String,
    var timestamp: Long
)
