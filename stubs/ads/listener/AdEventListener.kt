// Stand-in for the ad module's full-screen show listener (ads.listener.AdEventListener).
package ads.listener

import com.cem.admodule.enums.AdNetwork

interface AdEventListener {
    fun onAdShown(network: AdNetwork)
    fun onAdShowFailed(error: String)
    fun onAdDismissed(network: AdNetwork)
    fun onAdClicked()
}
