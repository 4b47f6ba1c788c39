/*
 * Collects a Boolean signal from the preview screen and answers it by showing the splash
 * interstitial on that activity. It then continues past the splash from the ad's completion
 * callback.
 */
package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.PreviewActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * kind 1: target is the PreviewActivity whose ad config has loaded; the splash interstitial is
 * requested and MainActivity follows once it closes or fails.
 */
class PlaylistFragment2(
    private val target: Any,
    private val kind: Int
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // target is typed Any, so this cast is the only check: anything but a PreviewActivity
        // throws ClassCastException here.
        val activity = target as PreviewActivity
        // The trailing lambda is the ad's completion callback, so continueAfterAd runs after the
        // ad rather than straight after the request.
        activity.adsManager().showInterstitialAd(activity, "inter_splash") {
            PreviewActivity.continueAfterAd(activity)
        }
    }
}
