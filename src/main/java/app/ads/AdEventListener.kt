/*
 * Routes full-screen ad events to one of four kinds of owner, chosen by variant: 0 is an
 * AppOpenAdManager, 1 an AdmobFullScreenAd, 2 an InterstitialAdManager, and any other value an
 * InterstitialAdLoader. Each override casts object to the type its variant implies, so a
 * mismatched pair throws ClassCastException at the first event. The two managers (0 and 2) update
 * their shown state and timestamps and notify callback. The two holders log with their adUnitId
 * and forward to showCallback. AppOpenAdManager.show attaches a variant 0 instance to its loaded
 * ad before posting its delayed action.
 */
package app.ads

import logging.AdLogger
import com.cem.admodule.enums.AdNetwork
import app.ads2.InterstitialAdLoader
import interstitial.InterstitialAdManager

/** Full-screen ad events shared by several ad holders; [variant] selects which one [object] is. */
class AdEventListener(
    val `object`: Any,
    val variant: Int
) : com.bumptech.glide.e_2() {

    /**
     * Only variants 1 and 3 forward clicks; 0, 2 and any other value do nothing, so a loader built
     * with a variant other than 3 never hears of a click.
     */
    override fun q() {
        when (variant) {
            1 -> {
                val listener = (`object` as AdmobFullScreenAd).showCallback
                if (listener != null) {
                    listener.onAdClicked()
                }
            }
            3 -> {
                val listener = (`object` as InterstitialAdLoader).showCallback
                if (listener != null) {
                    listener.onAdClicked()
                }
            }
        }
    }

    /**
     * Runs on dismissal. For the managers it clears the held ad and the static isShowingAd flag,
     * then notifies, then stamps lastShownTime, so the interval check in show counts from the
     * close.
     */
    override fun r() {
        when (variant) {
            0 -> {
                val manager = `object` as AppOpenAdManager
                // With appOpenAd null, isAdAvailable returns false until a new load stores another
                // ad.
                manager.appOpenAd = null
                AppOpenAdManager.isShowingAd = false
                manager.callback?.onAdClosed(AdNetwork.ADMOB)
                // Stamped after the callback, so code in onAdClosed still sees the time written
                // when the ad was shown in t.
                manager.lastShownTime = System.currentTimeMillis()
            }
            1 -> {
                val tag = AdmobFullScreenAd.TAG
                val fullScreenAd = `object` as AdmobFullScreenAd
                AdLogger.log("onAdDismissedFullScreenContent:", fullScreenAd.adUnitId, tag)
                val listener = fullScreenAd.showCallback
                if (listener != null) {
                    listener.onAdClosed(AdNetwork.ADMOB)
                }
            }
            2 -> {
                val manager = `object` as InterstitialAdManager
                manager.interstitialAd = null
                InterstitialAdManager.isShowingAd = false
                manager.callback?.onAdClosed(AdNetwork.ADMOB)
                manager.lastShownTime = System.currentTimeMillis()
            }
            else -> {
                // Variants outside 0 to 2 land here and report the close as ADX, while variant 1
                // reports ADMOB for the same event.
                val tag = InterstitialAdLoader.TAG
                val loader = `object` as InterstitialAdLoader
                AdLogger.log("onAdDismissedFullScreenContent:", loader.adUnitId, tag)
                val listener = loader.showCallback
                if (listener != null) {
                    listener.onAdClosed(AdNetwork.ADX)
                }
            }
        }
    }

    /**
     * Failure to show: the managers forward error.b, while the holders log and forward error.a as
     * text, so the two families receive different fields of the same error.
     */
    override fun s(error: i8.a_2) {
        when (variant) {
            0 -> {
                val listener = (`object` as AppOpenAdManager).callback
                if (listener != null) {
                    listener.onAdFailed(error.b)
                }
            }
            1 -> {
                val tag = AdmobFullScreenAd.TAG
                val fullScreenAd = `object` as AdmobFullScreenAd
                AdLogger.log("onAdFailedToShowFullScreenContent:", fullScreenAd.adUnitId, tag)
                val listener = fullScreenAd.showCallback
                if (listener != null) {
                    listener.onAdFailed(error.a.toString())
                }
            }
            2 -> {
                val listener = (`object` as InterstitialAdManager).callback
                if (listener != null) {
                    listener.onAdFailed(error.b)
                }
            }
            else -> {
                val tag = InterstitialAdLoader.TAG
                val loader = `object` as InterstitialAdLoader
                AdLogger.log("onAdFailedToShowFullScreenContent:", loader.adUnitId, tag)
                val listener = loader.showCallback
                if (listener != null) {
                    listener.onAdFailed(error.a.toString())
                }
            }
        }
    }

    /**
     * Variant 0 sets the flag first and drops appOpenAd, so a later show is refused while the flag
     * holds and a later load requests a fresh ad; variant 2 keeps interstitialAd and only sets the
     * flag and the time.
     */
    override fun t() {
        when (variant) {
            0 -> {
                AppOpenAdManager.isShowingAd = true
                val manager = `object` as AppOpenAdManager
                manager.appOpenAd = null
                // lastShownTime is written here and again in r, so the open interval in show is
                // measured from whichever event came last.
                manager.lastShownTime = System.currentTimeMillis()
                manager.callback?.onAdShown(AdNetwork.ADMOB)
            }
            1 -> {
                val tag = AdmobFullScreenAd.TAG
                val fullScreenAd = `object` as AdmobFullScreenAd
                AdLogger.log("onAdShowedFullScreenContent:", fullScreenAd.adUnitId, tag)
                val listener = fullScreenAd.showCallback
                if (listener != null) {
                    listener.onAdShown(AdNetwork.ADMOB)
                }
            }
            2 -> {
                InterstitialAdManager.isShowingAd = true
                val manager = `object` as InterstitialAdManager
                manager.lastShownTime = System.currentTimeMillis()
                manager.callback?.onAdShown(AdNetwork.ADMOB)
            }
            else -> {
                val tag = InterstitialAdLoader.TAG
                val loader = `object` as InterstitialAdLoader
                AdLogger.log("onAdShowedFullScreenContent:", loader.adUnitId, tag)
                val listener = loader.showCallback
                if (listener != null) {
                    listener.onAdShown(AdNetwork.ADX)
                }
            }
        }
    }
}
