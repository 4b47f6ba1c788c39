// Stand-in for the ad layer's ADX app-open holder (app.ads2.InterstitialAd): the loaded ad and its
// load time; no ad loads here.
package app.ads2

import com.google.android.gms.internal.ads.od_2

class InterstitialAd {
    var ad: od_2? = null
    var loadTime = 0L

    companion object {
        const val TAG = "InterstitialAd"

        private var instance: InterstitialAd? = null

        @JvmStatic
        fun getInstance(context: android.content.Context) = instance ?: InterstitialAd().also { instance = it }
    }
}
