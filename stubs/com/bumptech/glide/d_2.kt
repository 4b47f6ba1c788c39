// Stand-in for the Mobile Ads SDK's interstitial load callback (R8 moved it into this package; it is
// not Glide's): x on failure, y on load; and Glide's closeQuietly (c); and androidx.core's font
// callback's onFontRetrieved (A), which ResourcesCompat posts (app/concurrent/TaskRunnable kind 1).
package com.bumptech.glide

import adsdk.LoadAdError
import com.google.android.gms.internal.ads.pm

abstract class d_2 {
    companion object {
        /** Flurry's trace before each file access, as R8 merged it into this name; it traces nothing here. */
        @JvmStatic
        fun b() {
        }

        /** Glide's closeQuietly, as R8 merged it into this name: closes, ignoring an IOException. */
        @JvmStatic
        fun c(closeable: java.io.Closeable?) {
            try {
                closeable?.close()
            } catch (e: java.io.IOException) {
            }
        }

        /** The Mobile Ads SDK's diagnostic ping, as R8 merged it into this name; nothing is sent here. */
        @JvmStatic
        fun L(context: Any?, params: Any?, action: String, vararg extras: android.util.Pair<String, String?>) {
        }
    }

    open fun x(error: LoadAdError) {}
    open fun y(ad: pm) {}
    open fun A(typeface: android.graphics.Typeface?) {}
}
