/*
 * Holds one artist's library summary: song and album counts, total duration, a linked album id, a
 * like flag and a path to the artist's songs. The init block keeps the like flag non-null, and the
 * extra constructor creates artists that start unliked.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

import androidx.annotation.Keep

@Keep
data class ArtistEntity (
    val id: Long,
    var name: String,
    var duration: Long,
    var amountSong: Int,
    var amountAlbum: Int,
    var albumId: Long,
    var isLike: Boolean? = false,
    var songOfArtistPath: String) {

    init {
        // A missing like flag is stored as false
        isLike = if (isLike == null) false else isLike
    }

    /**
     * Passes false for the like flag so callers that lack it need not name it.
     */
    constructor(
        id: Long,
        name: String,
        duration: Long,
        amountSong: Int,
        amountAlbum: Int,
        albumId: Long,
        songOfArtistPath: String) : this(
        id,
        name,
        duration,
        amountSong,
        amountAlbum,
        albumId,
        isLike = false, songOfArtistPath = songOfArtistPath)

    override fun toString(): String {
        return "ArtistEntity(id=$id, name=$name, duration=$duration, amountSong=$amountSong, amountAlbum=$amountAlbum, albumId=$albumId, isLike=$isLike, songOfArtistPath=$songOfArtistPath)"
    }


}
