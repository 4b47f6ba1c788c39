/*
 * Relays full-screen ad lifecycle events to an optional listener, logging each through l0_2.j and
 * updating shared state on InterstitialManager. Showing sets isShowing, drops the placement from
 * loadedPlacements and, when autoReload is on, starts a new load; dismissal or show failure clears
 * isShowing.
 */
package ads

import android.app.Activity
import app.callbacks.ErrorRunnable
import com.cem.admodule.enums.AdNetwork
import com.google.android.gms.internal.play_billing.l0_2
import util.HashUtils
import ads.listener.AdEventListener

class FullScreenAdCallback(
    private val adManager: InterstitialManager,
    private val placement: String,
    private val activity: Activity,
    private val listener: AdEventListener?,
    private val eventName: String?,
    private val autoReload: Boolean
) : AdEventListener {
    override fun onAdShown(network:AdNetwork) {
        val showEvent = HashUtils.buildKey("ads_full_show_", eventName ?: placement)
        l0_2.j(activity, showEvent, null)
        listener?.onAdShown(network)
        adManager.lastShownTime = System.currentTimeMillis()
        adManager.isShowing = true

        // remove placement đã load
        adManager.loadedPlacements.remove(placement)

        if (autoReload) {
            adManager.loadAd(activity, placement, ErrorRunnable(null, 1))
        }
    }

    override fun onAdShowFailed(error: String) {
        val params = adManager.buildParams(placement).apply { put("error_code", error) }
        // Unlike the other events, this name always uses placement, even when eventName is set.
        l0_2.j(activity, "ads_full_show_failed__failed_show_$placement", params)
        listener?.onAdShowFailed(error)
        adManager.isShowing = false
    }

    override fun onAdDismissed(network:AdNetwork) {
        // Built by plain interpolation, not HashUtils.buildKey as the show and click names are.
        val dismissEvent = "ads_full_show_${eventName ?: placement}_dismiss"
        l0_2.j(activity, dismissEvent, null)
        listener?.onAdDismissed(network)
        adManager.isShowing = false
        // Overwrites the stamp set on show, so lastShownTime ends as the dismissal time.
        adManager.lastShownTime = System.currentTimeMillis()
    }

    override fun onAdClicked() {
        val clickEvent = HashUtils.buildKey("click_full_", eventName ?: placement)
        l0_2.j(activity, clickEvent, null)
    }
}
