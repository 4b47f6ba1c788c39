// Stand-in for the Mobile Ads SDK's overlay parcel (play-services-ads-lite here has none) and its
// interstitial settings, as app/ads/overlay/OverlayTask.java builds them; adoverlay.OverlayLauncher
// would start the SDK's ad activity with it, which is not rebuilt, so nothing shows.
package com.google.android.gms.ads.internal.overlay

import adcore.InterstitialSettings
import com.google.android.gms.internal.ads.d90
import com.google.android.gms.internal.ads.gj0
import com.google.android.gms.internal.ads.kx
import com.google.android.gms.internal.ads.v40
import com.google.android.gms.internal.ads.yu

/**
 * A plain holder here; the SDK's AdOverlayInfoParcel is a SafeParcelable that travels in an
 * Intent.
 */
class AdOverlayInfoParcel(
    @JvmField val listener: d90?,
    @JvmField val controller: kx,
    @JvmField val orientation: Int,
    @JvmField val clickListener: yu?,
    @JvmField val url: String?,
    @JvmField val settings: InterstitialSettings,
    @JvmField val responseId: String?,
    @JvmField val responseType: String?,
    @JvmField val requestId: String?,
    @JvmField val callback: v40?,
    @JvmField val eventTracker: gj0?
)
