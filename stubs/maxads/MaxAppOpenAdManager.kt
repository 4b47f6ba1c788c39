// Stand-in for the ad module's AppLovin MAX app-open manager (maxads.MaxAppOpenAdManager), whose
// show TaskDispatcher kind 7 posts; no file creates one and no ad loads.
package maxads

import ads.listener.AdEventListener
import com.applovin.mediation.ads.MaxAppOpenAd

class MaxAppOpenAdManager {
    var appOpenAd: MaxAppOpenAd? = null
    var adCallback: AdEventListener? = null
}
