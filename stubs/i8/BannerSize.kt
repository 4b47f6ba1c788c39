// Stand-in for Mobile Ads' anchored adaptive banner size (AdSize, R8-renamed): the given width in dp.
package i8

import android.content.Context

class BannerSize(val adaptiveWidth: Int, val bannerWidth: Int) {
    companion object {
        @JvmStatic
        fun getCurrentOrientationAnchoredSize(context: Context, widthDp: Int) = BannerSize(widthDp, widthDp)
    }
}
