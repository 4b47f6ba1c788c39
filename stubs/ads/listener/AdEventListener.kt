// Stand-in for the ad module's full-screen show listener (ads.listener.AdEventListener).
package ads.listener

import com.cem.admodule.enums.AdNetwork

interface AdEventListener {
    fun onAdShown(network: AdNetwork)
    fun onAdShowFailed(error: String)
    fun onAdDismissed(network: AdNetwork)
    fun onAdClicked()

    /** The AdMob loaders' names for the same events: a close is a dismissal, the rest failed shows. */
    fun onAdClosed(network: AdNetwork) = onAdDismissed(network)
    fun onAdFailed(error: String) = onAdShowFailed(error)
    fun onShowFailed(network: AdNetwork) = onAdShowFailed("no $network ad loaded")
    fun onAdNotReady(network: AdNetwork) = onAdShowFailed("no $network ad loaded")
}
