/*
 * Reacts to ad close and ad failure in one of two ways chosen by kind. For kind 0 the target is a
 * CemAppOpenManager whose current ad is dropped and reloaded. For any other kind the target is an
 * optional no-argument function that is invoked. Clicks and shows do nothing.
 */
package ads

import callbacks.AdEventListener
import com.cem.admodule.enums.AdNetwork
import com.cem.admodule.manager.CemAppOpenManager

class AdCallbackAdapter(
    private val kind: Int,
    private val target: Any?
) : AdEventListener {

    override fun onAdClosed(adNetwork: AdNetwork) {
        when (kind) {
            0 -> {
                val manager = target as CemAppOpenManager
                val keyToRemove = manager.currentKey
                if (keyToRemove != null) {
                    // The used ad is removed from loadedAds before loadAd is called again under
                    // the same key, and nothing happens when currentKey is null.
                    manager.loadedAds.remove(keyToRemove)
                    manager.loadAd(keyToRemove, null)
                }
            }
            else -> {
                // A null target is allowed for other kinds, and then the event is ignored.
                val unit = target as (() -> Unit)?
                unit?.invoke()

            }
        }
    }

    override fun onAdFailed(error: String) {
        when (kind) {
            0 -> {
                val manager = target as CemAppOpenManager
                val keyToRemove = manager.currentKey
                if (keyToRemove != null) {
                    manager.loadedAds.remove(keyToRemove)
                    manager.loadAd(keyToRemove, null)
                }
            }
            else -> {
                val unit = target as (() -> Unit)?
                unit?.invoke()

            }
        }
    }

    override fun onAdClicked() {}

    override fun onAdShown(adNetwork: AdNetwork) {}


}
