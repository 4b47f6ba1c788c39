// Stand-in for the ad module's interstitial manager (ads.InterstitialManager): no interstitial ever loads; a show request fails through the caller's AdEventListener.
package ads

import android.app.Activity
import android.content.Context
import callbacks.InterstitialCallback
import listener.AdEventListener

class InterstitialManager private constructor() {
    val isLoaded: Boolean
        get() = false

    /** Nothing is loaded, so nothing is shown. */
    fun showAd(activity: Activity, name: String, callback: InterstitialCallback?) {
    }

    fun loadAndShowAd(
        activity: Activity,
        name: String,
        showLoading: Boolean,
        loadingView: Any?,
        listener: AdEventListener?
    ) {
        listener?.onAdError("ads are not available in this build")
    }

    var lastShownTime = 0L
    var isShowing = false
    val loadedPlacements = mutableSetOf<String>()

    /** Nothing loads, so the placement stays unloaded and the callback is not run. */
    fun loadAd(activity: Activity, placement: String, callback: app.callbacks.ErrorRunnable) {
    }

    /** The parameters of a placement's analytics events. */
    fun buildParams(placement: String) = hashMapOf("placement" to placement)

    /** The ad module's log tag for its loads. */
    fun versionName() = TAG

    companion object {
        const val TAG = "InterstitialManager"

        /** The tag under the name app/ads/AdLoader reads it. */
        @JvmField
        val tagSource = naming.NameProvider { TAG }

        @JvmStatic
        val instance: InterstitialManager by lazy { InterstitialManager() }

        @JvmStatic
        fun getInstance(context: Context): InterstitialManager = instance
    }
}
