// Stand-in for the ad module's MAX interstitial holder: the shown ad and its show listener.
package app.ads.banner

import app.ads.callback.AdEventListener
import com.applovin.mediation.MaxAd

class MaxAdController {
    var maxAd: MaxAd? = null
    var listener: AdEventListener? = null
}
