/*
 * An album with its songs, packaged as a Parcelable so it can travel in an Intent or Bundle, and
 * kept by @Keep when the code is shrunk.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Album(
    val id: Long,
    var name: String,
    val duration: Long,
    var amountSong: Int,
    var artist: String = "",
    var artistId: Long,
    var isLike: Boolean,
    var songs: List<Song> = mutableListOf()
) : Parcelable {

    /**
     * Two albums are equal only when all eight constructor properties match, with songs compared
     * element by element in order. The generated hashCode uses the same properties, so the two
     * stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Album) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (duration != other.duration) return false
        if (amountSong != other.amountSong) return false
        if (artist != other.artist) return false
        if (artistId != other.artistId) return false
        if (isLike != other.isLike) return false
        if (songs != other.songs) return false

        return true
    }
}
