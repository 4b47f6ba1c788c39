// Stand-in for AppLovin's ad (com.applovin:applovin-sdk, an ad SDK); no ad loads here.
package com.applovin.sdk

interface AppLovinAd
