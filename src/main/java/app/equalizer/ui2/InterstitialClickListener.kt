/*
 * Shows an interstitial when a PlaylistDetailFragment view is clicked. Kind 0 uses the
 * "inter_back" placement, while kind 1 and every other kind use "inter_detail". Each branch passes
 * its own number to InterstitialCallback. Nothing happens while the fragment has no activity or
 * adManager is null.
 */
package app.equalizer.ui2

import android.view.View

class InterstitialClickListener(
    private val owner: PlaylistDetailFragment,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when(type){
            0 -> {
                owner.apply {
                    activity?.let {
                        adManager?.showInterstitialAd(it, "inter_back",InterstitialCallback(owner, 0))
                    }
                }
            }
            1 -> {
                owner.apply {
                    activity?.let {
                        adManager?.showInterstitialAd(it, "inter_detail",InterstitialCallback(owner, 1))
                    }
                }
            }
            else -> {
                // Any kind other than 0 or 1 maps to InterstitialCallback kind 2.
                owner.apply {
                    activity?.let {
                        adManager?.showInterstitialAd(it, "inter_detail",InterstitialCallback(owner, 2))
                    }
                }
            }
        }
    }
}
