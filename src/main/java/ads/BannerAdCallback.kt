/*
 * Applies banner events to the record of one banner slot, keyed by name or by nameCaller when name
 * is null. The record tracks closed state, load time and a loaded flag. A successful load places
 * the banner view into the container.
 */
package ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.BannerAd
import callbacks.BannerCallback
import com.google.android.gms.internal.play_billing.l0_2

class BannerAdCallback(
    private val bannerManager: BannerManager,
    private val name: String?,
    private val nameCaller: String,
    private val activity: Activity,
    private val adCallback: BannerCallback?,
    private val container: ConstraintLayout
) : BannerCallback {

    override fun onAdOpened() {
        // Open and close only toggle isClosed on the record, and adCallback is not notified of
        // them.
        bannerManager.getBannerLoaded(name ?: nameCaller).isClosed = false
    }

    override fun onAdClosed() {
        bannerManager.getBannerLoaded(name ?: nameCaller).isClosed = true
    }

    override fun onAdClicked() {
        adCallback?.onAdClicked()
    }

    override fun onAdLoaded(banner: BannerAd, view: ViewGroup) {
        val bannerLoaded = bannerManager.getBannerLoaded(name ?: nameCaller)
        bannerLoaded.timeLoaded = System.currentTimeMillis()
        bannerLoaded.isLoaded = true
        // The event string joins the slot key and nameCaller, so name "home" and nameCaller "main"
        // give "ads_banner_home_main".
        l0_2.j(
            activity,
            "ads_banner_${name ?: nameCaller}_${nameCaller}",
            null
        )
        adCallback?.onAdLoaded(banner, view)
        // Any earlier banner is cleared first so the container holds only the new view, and the
        // container is made visible in case it was hidden.
        container.removeAllViews()
        container.visibility = View.VISIBLE
        container.addView(view)
    }

    override fun onAdLoadFailed(error: String) {
        val bannerLoaded = bannerManager.getBannerLoaded(name ?: nameCaller)
        bannerLoaded.timeLoaded = 0L
        bannerLoaded.isLoaded = true
        l0_2.j(
            activity,
            "ads_banner_${
                if (name != null) name else nameCaller
            }_load_failed_${nameCaller}",
            null
        )
        adCallback?.onAdLoadFailed(error)
    }
}
