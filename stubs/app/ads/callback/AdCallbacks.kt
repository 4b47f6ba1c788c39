// Stand-ins for the ad module's MAX callbacks: a loaded ad, the load callback, the show listener.
package app.ads.callback

import app.ads.error.AdLoadError
import com.cem.admodule.enums.AdNetwork

interface LoadedAd

interface AdLoadCallback {
    fun onLoadFailed(error: AdLoadError)
    fun onLoadSuccess(ad: LoadedAd)
}

interface AdEventListener {
    fun onAdClicked()
    fun onAdShowFailed(error: String)
    fun onAdShowed(network: AdNetwork)
    fun onAdDismissed(network: AdNetwork)
}
