/*
 * Keeps one app-open ad, loads it through od_2.a and shows it after checks for VIP status, a
 * minimum interval and availability. load creates an AppOpenLoadCallback that writes the ad and
 * loadTime back onto this manager. show attaches an AdEventListener of variant 0, which clears the
 * ad and the static isShowingAd flag and stamps lastShownTime. The manager registers itself for
 * activity lifecycle callbacks on construction to track currentActivity, and the companion
 * getInstance keeps a single shared instance.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.equalizer.ui2.TaskDispatcher as DelayedAction
import ads.AdCallbackAdapter
import ads.AdManagerHelper
import ads.AdStateManager
import ads.LoadCallbackAdapter
import com.cem.admodule.data.AdManager
import com.cem.admodule.manager.CemAppOpenManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.internal.ads.od_2
import config.RemoteConfigReader
import utils.EmptyLists
import java.util.Date

class AppOpenAdManager(val application: Application) :
    adcore.AdLoader,
    Application.ActivityLifecycleCallbacks {

    val loggerPrimary: EmptyLists = EmptyLists
    val loggerSecondary: EmptyLists = loggerPrimary

    /**
     * Set by the load callback and cleared by the event listener; isAdAvailable requires it to be
     * non-null.
     */
    var appOpenAd: od_2? = null
    var loadCallback: AppOpenLoadCallback? = null
    /**
     * Milliseconds from Date().time at load; an ad four hours old or older counts as unavailable.
     */
    var loadTime: Long = 0L
    var currentActivity: Activity? = null
    var callback: adcore.AdShowListener? = null
    /**
     * Zero at start, so the first show passes the interval check for any interval shorter than the
     * current epoch time.
     */
    var lastShownTime: Long = 0L

    /**
     * Registering in init means every constructed manager, not only the companion instance,
     * receives lifecycle callbacks.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Each refusal is reported through callback.onAdFailed, except when isShowingAd is already
     * true: then show returns without calling the callback.
     */
    override fun show(listener: AdCallbackAdapter) {
        callback = listener
        val manager: AdManager? = AdManagerHelper.getInstance(application).adManager
        // With no AdManager the interval is 10 000 ms; for example, a show 4 000 ms after
        // lastShownTime fails with "not time show".
        val openIntervalTime = manager?.openInterval ?: 10_000L
        val delay: Long = RemoteConfigReader(19).getLong("delay_time_open_activity") ?: 0L

        val time: Long = System.currentTimeMillis()
        if (AdStateManager.getInstance(application).isVip) {
            callback?.onAdFailed("user vip")
            return
        }

        if (time - lastShownTime < openIntervalTime) {
            Log.d(
                TAG,
                "showAdIfAvailable admob: not time show"
            )
            callback?.onAdFailed("not time show")
        } else if (!isShowingAd) {
            if (isAdAvailable()) {
                // The listener is put on the ad before the action is posted, so it is in place
                // when that action runs.
                appOpenAd?.c?.a = AdEventListener(this@AppOpenAdManager, 0)
                // The action runs on the main thread 100 ms later, after show has returned.
                Handler(Looper.getMainLooper()).postDelayed(DelayedAction(this, 5), 100L)
            } else {
                callback?.onAdFailed("ad not available")
            }
        }
    }

    /**
     * Results go to callback through a DelegatingAdCallback of variant 0, which needs callback
     * non-null. An available ad is reported at once with no new request; otherwise a new request
     * starts and loadCallback is replaced.
     */
    override fun load(
        adUnit: String,
        callback: LoadCallbackAdapter
    ): adcore.AdLoader {
        val delegatingAdCallback =
            DelegatingAdCallback(
                callback,
                0
            )
        if (adUnit == null) {
            delegatingAdCallback.onAdFailed(NullPointerException("Unit id null or empty"))
        } else {
            Log.d(
                TAG,
                "fetchAd: " + isAdAvailable()
            )
            if (isAdAvailable()) {
                if (appOpenAd != null) {
                    delegatingAdCallback.onAdLoaded(this)
                }
            } else {
                loadCallback =
                    AppOpenLoadCallback(
                        this,
                        delegatingAdCallback,
                        adUnit
                    )
                od_2.a(
                    application,
                    adUnit.trim().toString(),
                    AdRequest.Builder().build(),
                    loadCallback!!
                )
            }
        }
        // this is returned on every path, including failure.
        return this
    }

    /**
     * An ad is available when one is loaded, ads are enabled, it was loaded less than
     * four hours ago and neither state flag is set.
     */
    fun isAdAvailable(): Boolean {
        var interstitialLoaded = false
        var interstitialLoadedCheck = false
        // If reading the ad state throws, both flags fall back to false, so a failing state lookup
        // does not by itself make the ad unavailable.
        try {
            interstitialLoaded = AdStateManager.getInstance(application).isInterstitialLoaded
            interstitialLoadedCheck = AdStateManager.getInstance(application).isInterstitialLoaded
        } catch (ex: Exception) {
            ex.printStackTrace()
            interstitialLoadedCheck = false
            interstitialLoaded = false
        }
        val adsEnabled = AdManagerHelper.getInstance(application).canShowAds()
        // The check is strict: an ad loaded exactly 14 400 000 ms ago is already unavailable.
        return appOpenAd != null && adsEnabled && Date().time - loadTime < 14_400_000L &&
            !interstitialLoaded && !interstitialLoadedCheck
    }

    companion object {
        /**
         * Set only by getInstance; a manager built directly through the constructor does not
         * update it.
         */
        var instance: AppOpenAdManager? = null

        /** The one manager of the application (ads/SingletonFactory kind 0). */
        fun getInstance(application: Application) = instance ?: AppOpenAdManager(application).also { instance = it }

        /**
         * True if the ad is showing.
         */
        var isShowingAd = false

        val TAG: String = CemAppOpenManager.TAG
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    /**
     * currentActivity follows the latest started or resumed activity and also changes on
     * save-instance-state.
     */
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
       currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Destroying any activity clears the reference, even when another activity is current.
        currentActivity = null
    }
}
