// Stand-in for the Mobile Ads SDK's app-open load callback: x on failure, y on load.
package appopen

import adsdk.LoadAdError
import com.google.android.gms.internal.ads.od_2

abstract class AppOpenAdLoadCallback {
    open fun x(error: LoadAdError) {}
    open fun y(ad: od_2) {}
}
