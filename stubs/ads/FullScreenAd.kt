// Stand-in for the ad module's banner listener (ads.FullScreenAd): a banner view loaded, failed or was clicked.
package ads

import android.view.View
import w5.BannerViewProvider

interface FullScreenAd {
    fun onBannerLoaded(provider: BannerViewProvider, view: View)
    fun onBannerError(error: String)
    fun onBannerClicked()
}
