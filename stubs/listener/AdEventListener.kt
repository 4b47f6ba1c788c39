// Stand-in for the ad module's full-screen ad listener (listener.AdEventListener).
package listener

import com.cem.admodule.enums.AdNetwork

interface AdEventListener {
    fun onAdClosed(network: AdNetwork)
    fun onAdImpression(network: AdNetwork)
    fun onAdError(error: String)
    fun onAdClicked()
}
