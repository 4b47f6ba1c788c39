/*
 * Holds one widget entry and makes it Parcelable so it can be passed in a Parcel. writeToParcel
 * writes the fields in constructor order, and the Parcel constructor (reached through
 * CREATOR.createFromParcel) reads them back in exactly that order, so the two must be changed
 * together. Each nullable field is written as an int presence flag followed by its value.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import widget.IntList
import widget.IntListType

data class WidgetItem(
    var id: Int = 0,
    var idWidget: Int = -1,
    var name: String = "",
    var typeShowLayout: IntListType? = null,
    var widgetBG: Int = -1,
    var widget2x2: Int = -1,
    var widget4x2: Int = -1,
    var widget4x4: Int = -1,
    var sizeWidget: IntList? = null,
    var equalizer: List<Equalizer>? = null
) : Parcelable {
    /**
     * Compares all ten constructor properties one after another; the equalizer lists are equal
     * only if their elements match pair by pair.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WidgetItem) return false

        if (id != other.id) return false
        if (idWidget != other.idWidget) return false
        if (name != other.name) return false
        if (typeShowLayout != other.typeShowLayout) return false
        if (widgetBG != other.widgetBG) return false
        if (widget2x2 != other.widget2x2) return false
        if (widget4x2 != other.widget4x2) return false
        if (widget4x4 != other.widget4x4) return false
        if (sizeWidget != other.sizeWidget) return false
        if (equalizer != other.equalizer) return false

        return true
    }

    /**
     * Reads in the order writeToParcel writes; a 0 flag gives null, otherwise the stored name is
     * passed to valueOf.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else IntListType.valueOf(parcel.readString()!!) },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else IntList.valueOf(parcel.readString()!!) },
        parcel.readInt().let { size ->
            if (size != 0) {
                // After a nonzero flag comes the element count. For example, a two-item list was
                // written as 1, 2, then two Equalizer records, so two are read back.
                List(parcel.readInt()) {
                    Equalizer.CREATOR.createFromParcel(parcel)
                }
            } else null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(idWidget)
        parcel.writeString(name)
        // Nullable values are preceded by a presence flag: 1 = present, 0 = null
        typeShowLayout?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeInt(widgetBG)
        parcel.writeInt(widget2x2)
        parcel.writeInt(widget4x2)
        parcel.writeInt(widget4x4)
        sizeWidget?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        // An empty list writes 1 then 0, so it comes back as an empty list, not null.
        equalizer?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs this CREATOR to rebuild instances; newArray returns an array of nulls of
     * the requested size.
     */
    companion object CREATOR : Parcelable.Creator<WidgetItem> {
        override fun createFromParcel(parcel: Parcel): WidgetItem {
            return WidgetItem(parcel)
        }

        override fun newArray(size: Int): Array<WidgetItem?> {
            return arrayOfNulls(size)
        }
    }
}
