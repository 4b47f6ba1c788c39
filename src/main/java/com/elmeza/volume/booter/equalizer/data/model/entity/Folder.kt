/*
 * Carries a folder's path, name, song count, like flag and songs across a Parcel: writeToParcel
 * writes the fields in a fixed order, then the song count and each song, and the Parcel
 * constructor reads them back in that order.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Folder(
    var path : String,
    var name : String,
    var amountSong : Int,
    var isLike : Boolean,
    var songs : MutableList<Song> = mutableListOf()
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly, or every later value is shifted.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        mutableListOf<Song>().also {
            val size = parcel.readInt()
            for (i in 0 until size){
                it += Song.CREATOR.createFromParcel(parcel)
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.path)
        parcel.writeString(this.name)
        parcel.writeInt(this.amountSong)
        parcel.writeInt(if (this.isLike) 1 else 0)
        // The size goes first so the reader knows how many songs to decode; amountSong is written
        // separately and need not equal it.
        parcel.writeInt(this.songs.size)
        for (song in this.songs)
            song.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Folder> {
        override fun createFromParcel(parcel: Parcel): Folder {
            return Folder(parcel)
        }

        override fun newArray(size: Int): Array<Folder?> {
            return arrayOfNulls(size)
        }
    }
}
