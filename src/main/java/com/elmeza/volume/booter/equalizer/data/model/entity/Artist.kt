/*
 * An artist summary with song and album counts, one album id, its songs and a path string, sent
 * between components as a Parcelable. Equality and hashing both depend on every constructor
 * property.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Artist(
    val id: Long,
    var name: String,
    val duration: Long,
    var amountSong: Int,
    var amountAlbum: Int,
    val albumId: Long,
    var isLike: Boolean,
    val songs: List<Song> = mutableListOf(),
    var songOfArtistPath: String
) : Parcelable {

    /**
     * All nine properties must match. Because name, counts, isLike and songs are var, changing one
     * after the artist is placed in a set or used as a map key changes its hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Artist) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (duration != other.duration) return false
        if (amountSong != other.amountSong) return false
        if (amountAlbum != other.amountAlbum) return false
        if (albumId != other.albumId) return false
        if (isLike != other.isLike) return false
        if (songs != other.songs) return false
        if (songOfArtistPath != other.songOfArtistPath) return false

        return true
    }

    companion object {
        /**
         * Being const, these are compile-time constants that Java reads as static fields of
         * Artist.
         */
        const val VARIOUS_ARTISTS_ID = -2L

        const val VARIOUS_ARTISTS_DISPLAY_NAME = "Various Artists"

        const val UNKNOWN_ARTIST_DISPLAY_NAME = "Unknown Artist"
    }
}
