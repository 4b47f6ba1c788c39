// Stand-in for a mediation adapter's native ad mapper (not served): the Mobile Ads callback its video events go to.
package nativead

import com.google.android.gms.ads.mediation.MediationNativeAdCallback

open class NativeAdMapper {
    @JvmField
    var callback: MediationNativeAdCallback? = null
}
