/*
 * Holds one media item's metadata and carries it between Android components through a Parcel.
 * writeToParcel writes the fields in a fixed order, and the nested Creator reads them back in that
 * same order, so both sides must change together. Two computed properties build content URIs from
 * albumId and id on every access.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

import android.content.ContentUris
import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import androidx.annotation.Keep

@Keep
data class Song(val id: Long,
                var name: String,
                var path: String,
                var mimeType: String,
                var album: String,
                var artist: String,
                var timestamp: Long,
                val duration: Long,
                var thumbnail: Bitmap? = null,
                var albumId: Long,
                var artistId: Long,
                var playlistId: Long = -5555L,
                var listPlaylist : MutableList<Long>,
                var isVideo: Boolean,
                var isPlaying: Boolean = false,
                var eqName : String,
                var isImportDevice: Boolean = false
) : Parcelable {

    /**
     * Rebuilt on each read by appending albumId to the album art URI, so albumId 42 gives
     * .../albumart/42.
     */
    val albumArtUri: Uri
        get() = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId)

    /**
     * Appends id to the external audio collection URI, whatever isVideo holds.
     */
    val uri: Uri
        get() = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)

    /**
     * Returning 0 marks that no file descriptors are flattened into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(id)
            writeString(name)
            writeString(path)
            writeString(mimeType)
            writeString(album)
            writeString(artist)
            writeLong(timestamp)
            writeLong(duration)
            // A null thumbnail is allowed here and comes back as null from readParcelable.
            writeParcelable(thumbnail, flags)
            writeLong(albumId)
            writeLong(artistId)
            writeLong(playlistId)
            // The count goes first so the reader knows how many longs follow, so a list of [3, 7]
            // writes 2, 3, 7.
            writeInt(listPlaylist.size)
            listPlaylist.forEach {  item ->
                writeLong(item)
            }
            // Booleans are stored as 1 or 0 and read back as != 0.
            writeInt(if (isVideo) 1 else 0)
            writeInt(if (isPlaying) 1 else 0)
            writeString(eqName)
            writeInt(if (isImportDevice) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<Song> {
        override fun createFromParcel(parcel: Parcel): Song {
            // Each read must match writeToParcel's order. The !! on each string throws on a null
            // string, but the writer only writes these non-null fields.
            return Song(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                path = parcel.readString()!!,
                mimeType= parcel.readString()!!,
                album = parcel.readString()!!,
                artist = parcel.readString()!! ,
                timestamp = parcel.readLong(),
                duration = parcel.readLong(),
                thumbnail = parcel.readParcelable(Song::class.java.classLoader),
                albumId = parcel.readLong(),
                artistId = parcel.readLong(),
                playlistId = parcel.readLong(),
                listPlaylist = mutableListOf<Long>().apply {
                    // The range end is evaluated once, so the count is consumed before the
                    // elements.
                    for (index in 0 until parcel.readInt()) add(parcel.readLong())
                },
                isVideo = parcel.readInt() != 0,
                isPlaying = parcel.readInt() != 0,
                eqName = parcel.readString()!!,
                isImportDevice = parcel.readInt() != 0
            )
        }
        override fun newArray(size: Int): Array<Song?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Song> = Creator()
    }
}
