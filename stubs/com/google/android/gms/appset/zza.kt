// Stand-in for play-services-appset's request parcel (not served): its two optional strings, written in order.
package com.google.android.gms.appset

import android.os.Parcel
import android.os.Parcelable

class zza(private val first: String?, private val second: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(first)
        dest.writeString(second)
    }
}
