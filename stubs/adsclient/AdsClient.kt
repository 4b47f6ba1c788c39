// Stand-ins for the Mobile Ads SDK's ad loader factory and client registry (its utilities and version), as
// app/database/AdsLoader names them; no ad loads and nothing is sent.
package adsclient

import android.content.Context
import com.google.android.gms.internal.ads.su

class AdLoaderFactory(val context: Context, val source: com.google.android.gms.internal.ads.wn) {
    fun create(context: Context, preload: Boolean): Any = com.google.android.gms.internal.ads.aq()
}

class AdsClientRegistry {
    class VersionInfo(@JvmField val version: String)

    @JvmField val utilities = su()
    @JvmField val versionInfo = VersionInfo(com.google.android.gms.ads.MobileAds.getVersionString())

    companion object {
        @JvmField val instance = AdsClientRegistry()
    }
}
