// Stand-in for Mintegral's SDK (not served); nothing loads.
package com.mbridge.msdk.out

import android.content.Context

object MBridgeSDKFactory {
    @JvmStatic
    fun getMBridgeSDK() = MBridgeSDK
}

object MBridgeSDK {
    fun setConsentStatus(context: Context, status: Int) {}

    fun setDoNotTrackStatus(value: Boolean) {}
}
