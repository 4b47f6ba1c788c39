// Stand-in for the ad module's banner listener (callbacks.BannerCallback).
package callbacks

import android.view.ViewGroup

interface BannerCallback {
    fun onAdOpened()
    fun onAdClosed()
    fun onAdClicked()
    fun onAdLoaded(banner: BannerAd, view: ViewGroup)
    fun onAdLoadFailed(error: String)
}
