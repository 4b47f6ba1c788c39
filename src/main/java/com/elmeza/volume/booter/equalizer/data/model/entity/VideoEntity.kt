package com.elmeza.volume.booter.equalizer.data.model.entity

import androidx.annotation.Keep

/**
 * Row of the video table; field order matches its columns, and isLike is the only nullable one.
 */
@Keep
data class VideoEntity(
    val id: Long,
    val name: String,
    val size: Long,
    val timestamp: Long,
    val duration: Long,
    val format: String,
    val resolution: String,
    val path: String,
    val isLike: Boolean? = false
)
