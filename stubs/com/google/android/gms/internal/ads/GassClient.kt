// Stand-ins for the Mobile Ads SDK's Play services "gass" client as app/ads4/PlayServicesConnector (kind 1) uses it:
// the request (jx0), its parcel (mx0) and writer (sc_2), the binder proxy (qc_2, qx0) and the client (nx0). The
// client never connects here, so nothing is sent: asking it for its service throws, which the connector swallows.
package com.google.android.gms.internal.ads

import android.content.Context
import android.os.IBinder
import android.os.Looper
import android.os.Parcel

class jx0(private val payload: ByteArray) {
    fun e(): ByteArray = payload
}

class mx0(val version: Int, val payload: ByteArray)

object sc_2 {
    @JvmStatic
    fun c(parcel: Parcel, request: mx0) {
        parcel.writeInt(request.version)
        parcel.writeByteArray(request.payload)
    }
}

open class qc_2(private val remote: IBinder, private val descriptor: String) {
    fun h0(): Parcel = Parcel.obtain().apply { writeInterfaceToken(descriptor) }

    /** A one-way call. */
    fun k2(parcel: Parcel, code: Int) {
        try {
            remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            parcel.recycle()
        }
    }
}

class qx0(remote: IBinder) : qc_2(remote, "com.google.android.gms.gass.internal.IGassService")

class nx0(
    val context: Context,
    val looper: Looper,
    val callbacks: d9.ConnectionCallbacks,
    val failedListener: d9.ConnectionFailedListener,
    val minApkVersion: Int
) {
    private var service: qx0? = null

    /**
     * Nothing here ever sets service, so this always throws; a Play services client hands back its
     * service once connected.
     */
    fun p(): Any = service ?: throw IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.")
    fun t(): Boolean = service != null
    fun u(): Boolean = false
    fun d() {
        service = null
    }
}
