// Stand-in for the ad module's loaded app-open ad (callbacks.AdLoader); no ad ever loads here.
package callbacks

interface AdLoader {
    /** The AdMob layer's show and load (app/ads/AppOpenAdManager); the module's own ads do neither. */
    fun show(listener: ads.AdCallbackAdapter) {}
    fun load(adUnit: String, callback: AppOpenCallback): AdLoader = this
}
