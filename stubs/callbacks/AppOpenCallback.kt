// Stand-in for the ad module's app-open load listener (callbacks.AppOpenCallback).
package callbacks

interface AppOpenCallback {
    fun onAdLoaded(ad: AdLoader)
    fun onAdFailed(error: NullPointerException)
}
