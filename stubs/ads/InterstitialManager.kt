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

    companion object {
        const val TAG = "InterstitialManager"

        @Volatile
        private var instance: InterstitialManager? = null

        @JvmStatic
        fun getInstance(context: Context): InterstitialManager =
            instance ?: synchronized(this) { instance ?: InterstitialManager().also { instance = it } }
    }
}
