// Stand-in for the ad module's app-open show listener (callbacks.AdEventListener).
package callbacks

import com.cem.admodule.enums.AdNetwork

interface AdEventListener {
    fun onAdClosed(adNetwork: AdNetwork)
    fun onAdFailed(error: String)
    fun onAdClicked()
    fun onAdShown(adNetwork: AdNetwork)
}
