/*
 * Holds one song's file, media and playlist details plus an equalizer name; @JvmOverloads lets
 * Java callers omit the defaulted playlistId and isImportDevice.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

import androidx.annotation.Keep

@Keep
data class SongEntity @JvmOverloads constructor(
    val id: Long,
    var name: String,

    var path: String,

    var mimeType: String,

    var album: String,

    var artist: String,

    var timestamp: Long,

    val duration: Long,

    var albumId: Long,

    var artistId: Long,

    var folderPath: String?,

    // -5555 means the song belongs to no playlist
    var playlistId: Long = -5555L,

    var listPlaylist: List<Long>,

    var eqName: String,

    var isImportDevice: Boolean = false
)
