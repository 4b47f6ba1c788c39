/*
 * Recent search text with its timestamp, parcelable so it can travel in a Parcel; writeToParcel
 * writes the string then the long, and the Creator reads them back in that same order.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SearchRecent(
    var searchRecent: String,
    val timestamp: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchRecent)
        parcel.writeLong(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SearchRecent> {
        /**
         * Reads must mirror writeToParcel; swapping them would misread the parcel's bytes.
         */
        override fun createFromParcel(parcel: Parcel): SearchRecent {
            return SearchRecent(
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<SearchRecent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchRecent> = Creator()
    }
}
