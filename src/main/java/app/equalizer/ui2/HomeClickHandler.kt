/*
 * Handles HomeFragment clicks by kind. Kind 0 sends PremiumDialogState to the view model. Any
 * other kind shows the "inter_home" interstitial with HomeAdCallback kind 0, which is skipped when
 * there is no activity or adManager is null.
 */
package app.equalizer.ui2

import android.view.View
import state.PremiumDialogState

class HomeClickHandler(
    private val owner: HomeFragment,
    private val type: Int,
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        onClick(v)
    }

    fun onClick(v: View) {
        when(type){
            0 -> {
                owner.viewModel.onEvent(PremiumDialogState)
            }
            else -> {
                owner.apply {
                    activity?.let {
                        adManager?.showInterstitialAd(it, "inter_home", HomeAdCallback(it, 0))
                    }
                }
            }
        }

    }
}
