/*
 * Holds a playlist's id, name, song count and optional like flag, and sends it through a Parcel
 * with writeToParcel and the Creator, which must read fields in exactly the order they were
 * written.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Playlist(
    val id: Long,
    var name: String,
    var amountSong: Int,
    var isLike: Boolean? = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(amountSong)
        // Nullable value: a presence marker first, then the value itself when present
        parcel.writeInt(isLike?.let { 1 } ?: 0)
        isLike?.let { parcel.writeInt(if (it) 1 else 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Playlist> {
        /**
         * Reads in write order; for isLike a zero marker gives null without a second read, so true
         * arrives as 1,1, false as 1,0 and null as 0.
         */
        override fun createFromParcel(parcel: Parcel): Playlist {
            return Playlist(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
            )
        }

        override fun newArray(size: Int): Array<Playlist?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Playlist> = Creator()
    }

    /** The row this playlist is stored as. */
    fun toEntity() = PlaylistEntity(id, name, amountSong, isLike)
}
