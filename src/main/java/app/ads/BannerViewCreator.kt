/*
 * Builds a banner view for adUnitId, sizes it, and attaches AdEventForwarder in mode 0. It then
 * passes a request to the view's a(), optionally carrying a collapsible extra.
 */
package app.ads

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import app.config.util.MultiPurposeHandler
import ads.BannerEventHandler
import ads.BannerManager
import ads.api.BannerFactory
import com.google.android.gms.ads.AdRequest
import i8.f_2
import i8.h_2

class BannerViewCreator(val adSize: f_2?, val adUnitId: String?) :
    BannerFactory {
    override fun createView(activity: Activity, cache: BannerEventHandler?, collapsible: String?): View? {
        var bannerView: h_2? = null
        adUnitId?.let { adUnitId ->
            bannerView = h_2(activity).apply {
                // With no fixed adSize, the width in dp is widthPixels / density, truncated; for
                // example, 1080 / 2.75 = 392.7 gives 392.
                setAdSize(this@BannerViewCreator.adSize ?: f_2.a(activity,
                    (activity.resources.displayMetrics.let { displayMetrics -> displayMetrics.widthPixels / displayMetrics.density }).toInt()))
                setAdUnitId(adUnitId.trim())
                // The forwarder receives cache as listener, this factory as delegate and the view
                // as payload.
                setAdListener(AdEventForwarder(cache, this@BannerViewCreator, this, 0))
                val builder = AdRequest.Builder()
                collapsible?.let {
                    Log.d(kindName, "createByContext: $it")
                    val extras = Bundle()
                    extras.putString("collapsible", it)
                    builder.g(extras)
                }

                    a(builder.build())

            }
        }
        // Returns null when adUnitId is null; otherwise it returns the view after a(request) has
        // been called on it.
        return bannerView
    }

    companion object {
        @JvmField
        val tagSource = MultiPurposeHandler(8, 0)

        @JvmField
        val kindName: String = BannerManager.tagSource.tag()

        /** The AdMob banner's log tag (MultiPurposeHandler kind 8, BannerAdFactory). */
        const val TAG = "AdmobBanner"

    }
}
