// Stand-in for the Mobile Ads SDK's overlay launcher: the SDK's ad activity is not rebuilt, so no
// overlay opens.
package adoverlay

import android.content.Context
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel

object OverlayLauncher {
    @JvmStatic
    fun show(context: Context, parcel: AdOverlayInfoParcel, allowed: Boolean) {}
}
