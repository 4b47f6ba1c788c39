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
    /** The reverb preset (PresetReverb's values); the editing sheet's equalizers carry one. */
    var reverb: Int = app.equalizer.ui.REVERB_NONE

    /** The equalizer's kind; the editing sheet builds CUSTOM ones. */
    var type: app.equalizer.ui.EqualizerType = app.equalizer.ui.EqualizerType.CUSTOM

    /**
     * An equalizer built on the editing sheet from its bass and virtualizer bars: not stored yet
     * (id 0), its five bands flat (50).
     */
    constructor(name: String, bass: Int, virtualizer: Int, reverb: Int, thumbId: Int, type: app.equalizer.ui.EqualizerType) :
        this(0, thumbId, name, 50, 50, 50, 50, 50, bass, virtualizer) {
        this.reverb = reverb
        this.type = type
    }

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
