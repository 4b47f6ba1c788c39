/*
 * Stored row form of a playlist, built by Playlist.toEntity.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

import androidx.annotation.Keep

@Keep
data class PlaylistEntity(
    val id: Long,
    var name: String,
    var amountSong: Int,
    var isLike: Boolean? = false
) {
    /**
     * A null isLike from Playlist is stored as false.
     */
    init {
        if (isLike == null) {
            isLike = false
        }
    }
}
