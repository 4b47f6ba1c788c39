// Stand-in for the Mobile Ads SDK's interstitial load callback (R8 moved it into this package; it is
// not Glide's): x on failure, y on load.
package com.bumptech.glide

import adsdk.LoadAdError
import com.google.android.gms.internal.ads.pm

abstract class d_2 {
    open fun x(error: LoadAdError) {}
    open fun y(ad: pm) {}
}
