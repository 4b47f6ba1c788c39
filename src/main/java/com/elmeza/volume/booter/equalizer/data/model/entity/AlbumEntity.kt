/*
 * A flat album record with no song list. @JvmOverloads also gives Java a constructor without the
 * final like flag, which then defaults to false.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

import androidx.annotation.Keep

@Keep
data class AlbumEntity @JvmOverloads constructor(
    val id: Long,
    var name: String,
    val duration: Long,
    var amountSong: Int,
    var artist: String,
    var artistId: Long,
    var isLike: Boolean? = false
) {
    init {
        // An explicit null is stored as "not liked"
        if (isLike == null) {
            isLike = false
        }
    }
}
