// Stand-ins for the Mobile Ads SDK's copy of ExoPlayer's network-type observer (R8 names): bv0 keeps
// the type that f reports, au0 is its display-info callback, yz0.a the SDK level it checks.
package com.google.android.gms.internal.ads

import android.os.Build
import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo

class bv0 {
    @JvmField var networkType = 0

    companion object {
        @JvmStatic
        fun f(type: Int, observer: bv0?) {
            observer?.networkType = type
        }
    }
}

class au0(@JvmField val a: bv0?) : TelephonyCallback(), TelephonyCallback.DisplayInfoListener {
    // 5G over an LTE anchor reports 10, otherwise 4G (5).
    override fun onDisplayInfoChanged(info: TelephonyDisplayInfo) {
        val nsa = info.overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA ||
            info.overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED
        bv0.f(if (nsa) 10 else 5, a)
    }
}

object yz0 {
    @JvmField val a = Build.VERSION.SDK_INT

    // ExoPlayer's binarySearchFloor kept in bounds: the index of the last value below the key, or of the first one
    // equal to it when inclusive; 0 when none is below.
    @JvmStatic
    fun l(array: LongArray, value: Long, inclusive: Boolean): Int {
        var index = java.util.Arrays.binarySearch(array, value)
        if (index < 0) {
            index = -(index + 2)
        } else {
            while (--index >= 0 && array[index] == value) {
            }
            if (inclusive) index++
        }
        return maxOf(0, index)
    }
}
