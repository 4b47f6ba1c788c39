// Stand-in for the app's ad-revenue report that R8 moved into this package (not Play services'):
// logged to logcat, nothing is sent.
package com.google.android.gms.internal.measurement

import android.util.Log

object o0_2 {
    @JvmStatic
    fun n(adType: String, adUnit: String?, value: Double, currency: String) {
        Log.d("AdRevenue", "$adType $adUnit $value $currency")
    }
}
