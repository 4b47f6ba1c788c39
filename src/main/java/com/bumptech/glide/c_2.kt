package com.bumptech.glide

import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.entity.PlaylistEntity
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity
import android.os.Bundle
import androidx.core.os.bundleOf
import java.io.File

/**
 * The app's entity mappers (R8 moved them into this package; they are not Glide's).
 */
object c_2 {
    /** A bundle of the pairs (bundleOf). */
    @JvmStatic
    fun d(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    /** Empty fragment arguments (bundleOf()). */
    @JvmStatic
    fun c(): Bundle = Bundle()

    /** The playlist a stored row stands for. */
    @JvmStatic
    fun h(entity: PlaylistEntity): Playlist = Playlist(entity.id, entity.name, entity.amountSong, entity.isLike)

    /** The row a song is stored as, in the folder of its file. */
    @JvmStatic
    fun g(song: Song): SongEntity = SongEntity(
        song.id, song.name, song.path, song.mimeType, song.album, song.artist, song.timestamp, song.duration,
        song.albumId, song.artistId, File(song.path).parent, song.playlistId, song.listPlaylist, song.eqName,
        song.isImportDevice
    )

    /** The song a stored row stands for (the inverse of [g]). */
    @JvmStatic
    fun i(entity: SongEntity): Song = Song(
        entity.id, entity.name, entity.path, entity.mimeType, entity.album, entity.artist, entity.timestamp,
        entity.duration, null, entity.albumId, entity.artistId, entity.playlistId, entity.listPlaylist.toMutableList(),
        entity.mimeType.startsWith("video/"), false, entity.eqName, entity.isImportDevice
    )
}
