// Stand-in for the Mobile Ads SDK's Ad Manager banner view: its sizes and a loader (a) whose load fails
// at once through the view's listener; no ad loads.
package admanager

import android.content.Context

class AdManagerAdView(context: Context) : i8.h_2(context) {
    val a = Loader()

    fun setAdSizes(vararg sizes: i8.f_2) {
        // Only the first size is passed on, or null when none is given, whereas the SDK's
        // setAdSizes keeps every size given as an allowed size.
        setAdSize(sizes.firstOrNull())
    }

    inner class Loader {
        fun b(request: Any?) = a(request)
    }
}
