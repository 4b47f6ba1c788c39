// Stand-in for the ad module's ad state (ads.AdStateManager): the VIP flag the ad config keeps, and
// whether an interstitial is loaded (never, here).
package ads

import android.content.Context

class AdStateManager private constructor(private val helper: AdManagerHelper) {
    val isVip: Boolean
        get() = helper.mmkv.getBoolean("KEY_IS_VIP", false)

    val isInterstitialLoaded: Boolean
        get() = InterstitialManager.instance.isLoaded

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = AdStateManager(AdManagerHelper.getInstance(context))
    }
}

typealias LoadCallbackAdapter = callbacks.AppOpenCallback
