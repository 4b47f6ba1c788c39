// Stand-in for AppLovin MAX's app-open ad (an ad SDK): never ready, so nothing shows.
package com.applovin.mediation.ads

class MaxAppOpenAd {
    val isReady = false

    fun showAd() {}
}
