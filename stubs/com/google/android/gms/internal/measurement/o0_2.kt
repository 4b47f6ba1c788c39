// Stand-in for the app's ad-revenue report that R8 moved into this package (not Play services'):
// logged to logcat, nothing is sent.
package com.google.android.gms.internal.measurement

import android.util.Log

object o0_2 {
    /** Glide's drawable lookup with a theme (MultiWrapper's resource opener): the target context's drawable. */
    @JvmStatic
    fun h(context: android.content.Context, targetContext: android.content.Context, resId: Int, theme: android.content.res.Resources.Theme?) =
        com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat.getDrawable(targetContext, resId, theme)

    @JvmStatic
    fun n(adType: String, adUnit: String?, value: Double, currency: String) {
        Log.d("AdRevenue", "$adType $adUnit $value $currency")
    }
}
