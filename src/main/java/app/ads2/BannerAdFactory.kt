/*
 * Builds an ad-manager banner view for an activity. The size comes from the configured value or an
 * anchored size based on screen width, and an event forwarder is attached. A collapsible extra is
 * added when one is given. The request runs either on a background executor or directly on the
 * view, depending on two runtime flags. The view is returned at once, before loading finishes.
 */
package app.ads2

import adclient.ClientSettings
import admanager.AdManagerAdRequest
import admanager.AdManagerAdView
import adrequest.AdRequestBuilder
import adsdk.AdSize
import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import app.ads.AdEventForwarder
import app.ads.AdEventListener
import ads.BannerManager
import app.ads.BannerViewCreator
import app.ads.BannerViewFactory
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.internal.ads.bh_2
import com.google.android.gms.internal.ads.di_2
import com.google.android.gms.internal.ads.qu
import com.google.android.gms.common.internal.Preconditions

class BannerAdFactory(
    val adSize: AdSize?,
    val adUnitId: String?
) : BannerViewFactory {
    override fun createBanner(
        activity: Activity,
        eventListener: AdEventListener?,
        collapse: String?
    ): View? {
        // Without an ad unit no view is made, and callers receive null.
        if (adUnitId == null) {
            return null
        }

        val adView = AdManagerAdView(activity)
        adView.apply {
            // A null configured size falls back to the width-based anchored size from getSize.
            setAdSizes(this@BannerAdFactory.adSize ?: getSize(activity))
            adUnitId = this@BannerAdFactory.adUnitId
            this.adListener = AdEventForwarder(eventListener, this@BannerAdFactory, adView, 1)
        }
        // The extras bundle exists only when collapse is non-null, and its value is passed
        // unchanged under the "collapsible" key.
        val bundle = collapse?.let {
            Log.d(BannerViewCreator.TAG, "createByContext: $collapse")
            return@let Bundle().apply { putString("collapsible", collapse) }
        }
        val builder: AdManagerAdRequest =
            AdRequestBuilder().apply { if (bundle != null) addExtrasBundle(bundle) }.let { AdManagerAdRequest(it) }
        // This check comes before any loading work, so a call from a background thread fails here.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        bh_2.a(adView.context)
        // When the flag is on, the request is handed to a background executor
        if (di_2.f.l() as Boolean && ClientSettings.instance.flags.a(bh_2.M9) as Boolean) {
            qu.b.execute(androidx.appcompat.widget.j_2(adView, builder, 19))
        } else {
            adView.a.b(builder.a)
        }
        return adView
    }

    private fun getSize(activity: Activity): AdSize {
        val win = activity.resources.displayMetrics
        // Pixels are converted to density-independent units. For example, 1080 px at density 2.625
        // gives 411.
        val w = (win.widthPixels / win.density).toInt()
        return AdSize.getCurrentOrientationAnchoredSize(activity, w)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        init {
            BannerManager.TAG
        }
    }
}
