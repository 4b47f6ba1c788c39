// Stand-in for the ad module's banner manager (ads.BannerManager): no banner ever loads; each request fails through the caller's BannerCallback.
package ads

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.BannerCallback
import com.cem.admodule.data.AdUnitItem
import com.cem.admodule.data.BannerLoaded

class BannerManager {
    val bannerLoadedMap = HashMap<String, BannerLoaded>()

    fun getBannerLoaded(screenName: String): BannerLoaded = bannerLoadedMap.getOrPut(screenName) { BannerLoaded() }

    fun loadBanner(
        activity: Activity,
        screenName: String,
        adUnits: MutableList<AdUnitItem>,
        container: ConstraintLayout,
        size: Any?,
        position: String?,
        callback: BannerCallback
    ) {
        callback.onAdLoadFailed("ads are not available in this build")
    }

    companion object {
        const val TAG = "BannerManager"

        /** The tag under the name app/ads/BannerViewCreator reads it. */
        @JvmField
        val tagSource = naming.NameProvider { TAG }
    }
}
