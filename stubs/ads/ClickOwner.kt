// Stand-in for the ad module's full-screen load listener.
package ads

import t5.AdLoadError
import w5.FullScreenAd

interface ClickOwner : ads.api.AdLoadListener {
    fun onAdLoaded(ad: FullScreenAd)
    fun onAdFailedToLoad(error: AdLoadError?)
}
