// Stand-in for AppLovin MAX's native ad (com.applovin:applovin-sdk, an ad SDK); no native ad ever loads.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
