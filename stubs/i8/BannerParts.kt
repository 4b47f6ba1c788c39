// Stand-ins for the Mobile Ads SDK's banner types under their R8 names: the ad listener (c_2), the ad
// size (f_2); the banner view is stubs/i8/h_2.java.
package i8

import android.content.Context

abstract class c_2 {
    open fun a() {}
    open fun b(error: k_2) {}
    open fun c() {}
    open fun d() {}
    open fun e() {}
    open fun g() {}
    open fun onAdClicked() {}
}

class f_2(val width: Int) {
    companion object {
        @JvmStatic
        fun a(context: Context, width: Int) = f_2(width)

        /**
         * Only the width is kept here; the SDK's anchored adaptive size also carries a height
         * fitted to the screen.
         */
        @JvmStatic
        fun getCurrentOrientationAnchoredSize(context: Context, width: Int) = f_2(width)
    }
}
