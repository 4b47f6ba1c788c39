package com.elmeza.volume.booter.equalizer.data.model.entity

import androidx.annotation.Keep

/**
 * A video as the app lists it, built from a VideoEntity row; isLike may be null.
 */
@Keep
data class Video(
    val id: Long,
    val name: String,
    val path: String,
    val size: Long,
    val timestamp: Long,
    val duration: Long,
    val format: String,
    val resolution: String,
    val isLike: Boolean?
)
