// Stand-in for AppLovin MAX's native ad view (ad SDK); b is its click hook that R8 merged into com.applovin.impl.a.a.c_2 kind 2. No native ad ever loads.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    public static void b(MaxNativeAd ad, View view) {
    }
}
