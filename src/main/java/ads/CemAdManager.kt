package ads

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.InterstitialCallback
import com.elmeza.volume.booter.equalizer.ui.activity.PreviewActivity
import com.cem.admodule.data.AdManager
import com.cem.admodule.data.AdUnitItem
import com.cem.admodule.data.BannerLoaded
import util.RecyclerViewUtil

class CemAdManager(context: Context) {


    // ==================== Manager khởi tạo lazy ====================
    private val bannerManager: BannerManager by lazy { BannerManager() }
    /**
     * Lazy, so no singleton is created until a method first uses it.
     */
    private val interstitialManager: InterstitialManager by lazy { InterstitialManager.getInstance(context) }
    private val vipManager by lazy { AdsInitializer.getInstance(context) }

    val adManager: AdManagerHelper by lazy { AdManagerHelper.getInstance(context) }
    /**
     * A VIP user counts as loaded, so callers can proceed without waiting for an interstitial.
     */
    val isInterstitialLoaded
        get() = (interstitialManager.isLoaded) || vipManager.isVip()
    val isVip
        get() = adManager.mmkv?.getBoolean("KEY_IS_VIP", false) ?: false

    fun isPremium(): Boolean = isVip
    companion object {
        private val TAG = CemAdManager::class.java.simpleName

        /**
         * Shared holder; nothing in this class assigns it.
         */
        var instance: CemAdManager? = null

        /** The shared manager, or a new one while the splash has made none. */
        fun getInstance(context: Context): CemAdManager = instance ?: CemAdManager(context)

        /** Shows the named interstitial; function runs when it is over or none was shown. */
        fun showInterstitialAd(manager: app.ads.AdManager, activity: Activity, nameCaller: String, function: (() -> Unit)?) =
            getInstance(activity).showInterstitialAd(activity, nameCaller, function)

        /** Loads the named banner into container (loadAndShowBanner); the banner manager places it, gravity is not used. */
        fun loadAndShowBanner(
            manager: app.ads.AdManager,
            activity: Activity,
            container: ConstraintLayout,
            screenName: String,
            callerName: String?,
            gravity: Int
        ) = getInstance(activity).loadAndShowBanner(activity, container, screenName, callerName)
        /** showInterstitialAd in its static form, for a continuation of any result. */
        @JvmStatic
        fun showInterstitial(manager: CemAdManager, activity: Activity, nameCaller: String, function: () -> Any?) =
            manager.showInterstitialAd(activity, nameCaller) { function() }
    }

    /**
     * Does nothing when the cached banner state for screenName fails the reload check, leaving the
     * current container as is.
     */
    fun loadAndShowBanner(
        activity: Activity,
        container: ConstraintLayout,
        screenName: String,
        callerName: String? = null
    ) {
        val helper = AdManagerHelper.getInstance(activity)
        val manager: AdManager? = helper.getAdManager()
        // Missing config or disabled ads hide the container rather than leave stale space.
        if (manager != null && helper.isAdsEnabled()) {
            val bannerInterval = manager.bannerInterval
            val loaded: BannerLoaded = bannerManager.getBannerLoaded(screenName)
            // Reload only when the previous banner was loaded, closed and the interval has passed
            if (loaded.isLoaded && System.currentTimeMillis() - loaded.timeLoaded >= bannerInterval && loaded.isClosed) {
                val adUnits: List<AdUnitItem>? = RecyclerViewUtil.getAdUnits(manager, screenName)
                if (adUnits == null) {
                    Log.d(BannerManager.TAG, "loadAndShowBannerByContext: adCollection null")
                    RecyclerViewUtil.hide(container)
                } else if (adUnits.isEmpty()) {
                    Log.d(BannerManager.TAG, "loadAndShowBannerByContext: adCollection empty or disable")
                    RecyclerViewUtil.hide(container)
                } else {
                    // Marked not loaded before the request so a second call cannot start an
                    // overlapping load; the callback sets it back.
                    bannerManager.getBannerLoaded(screenName).isLoaded = false
                    val adUnitList = adUnits.toMutableList()
                    // The first unit's position wins; callerName is used only when it is null.
                    val position = adUnits.first().position
                    bannerManager.loadBanner(
                        activity,
                        screenName,
                        adUnitList,
                        container,
                        null,
                        position ?: callerName,
                        BannerAdCallback(bannerManager, null, screenName, activity, null, container)
                    )
                }
            }
        } else {
            Log.d(BannerManager.TAG, "loadAndShowBannerByContext: ads null or disable ")
            RecyclerViewUtil.hide(container)
        }
    }

    fun showInterstitial(activity: PreviewActivity, name: String, callback: InterstitialCallback?) {
        interstitialManager.showAd(activity, name, callback)
    }

    /** showInterstitialAd for any activity; function runs when the ad is over (the widget gallery's ClickHandler). */
    fun showInterstitial(activity: Activity, name: String, function: () -> Unit) = showInterstitialAd(activity, name, function)

    /**
     * Dropping the entry resets throttling state for that screen.
     */
    fun clearBannerCache(screenName: String) {
        bannerManager.bannerLoadedMap.remove(screenName)
    }

    fun showInterstitialAd(
        activity: Activity,
        nameCaller: String,
        function: (() -> Unit)?
    ) {
        interstitialManager.loadAndShowAd(
            activity,
            nameCaller,
            true,
            null,
            FullScreenAdCallback2(activity,null,nameCaller,function)
        )
    }


}
