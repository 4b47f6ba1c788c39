/*
 * Handles a click by type: 0 posts the premium dialog state; any other type, given an activity and
 * ad handler, shows the "inter_home" interstitial with onInterstitialClosed as callback.
 */
package app.equalizer.ui2

import android.view.View
import state.PremiumDialogState

class ClickHandler(private val fragment: HomeFragment, private val type: Int) : Function1<View, Unit> {
    override fun invoke(it: View) {
        when (type) {
            0 -> fragment.mainViewModel.updateState(PremiumDialogState)
            else -> {
                val activity = fragment.activity ?: return
                val adManager = fragment.cemAdHandler ?: return
                adManager.showInterstitial(activity, "inter_home") { fragment.onInterstitialClosed() }
            }
        }
    }
}
