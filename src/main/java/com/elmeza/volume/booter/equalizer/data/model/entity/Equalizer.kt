package com.elmeza.volume.booter.equalizer.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Holds five band levels plus bass and virtualizer strengths as plain ints; no range is checked
 * here.
 */
@Keep
data class Equalizer(
    val id: Int,
    val thumbId: Int = 0,
    var name: String,
    var eq1: Int,
    var eq2: Int,
    var eq3: Int,
    var eq4: Int,
    var eq5: Int,
    var bass: Int,
    var virtualizer: Int,
    var isVip: Boolean = false
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field
     * means changing both together or every later value shifts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(thumbId)
        parcel.writeString(name)
        parcel.writeInt(eq1)
        parcel.writeInt(eq2)
        parcel.writeInt(eq3)
        parcel.writeInt(eq4)
        parcel.writeInt(eq5)
        parcel.writeInt(bass)
        parcel.writeInt(virtualizer)
        parcel.writeInt(if (isVip) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Equalizer> {
        override fun createFromParcel(parcel: Parcel): Equalizer {
            return Equalizer(parcel)
        }

        override fun newArray(size: Int): Array<Equalizer?> {
            return arrayOfNulls(size)
        }
    }

}
