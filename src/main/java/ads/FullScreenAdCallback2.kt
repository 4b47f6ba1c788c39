/*
 * Handles full-screen ad events. Closing or an error runs the optional callback, and impressions
 * do nothing. A click passes the activity and a "click_full_" tag to l0_2.j.
 */
package ads

import android.app.Activity
import com.cem.admodule.enums.AdNetwork
import com.google.android.gms.internal.play_billing.l0_2
import listener.AdEventListener

class FullScreenAdCallback2(val activity: Activity, val url: String?, val fallbackUrl: String?,
    val callback: (() -> Unit)?
) : AdEventListener {

    override fun onAdClosed(network: AdNetwork) {
         callback?.invoke()
    }

    override fun onAdImpression(network: AdNetwork) {
    }

    override fun onAdError(error: String) {
         callback?.invoke()
    }

    override fun onAdClicked() {
        // If url and fallbackUrl are both null, the tag ends in "null".
        l0_2.j(activity, "click_full_" + (url ?: fallbackUrl), null)
    }
}
