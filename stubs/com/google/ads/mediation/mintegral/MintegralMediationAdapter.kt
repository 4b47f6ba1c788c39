// Stand-in for AdMob's Mintegral mediation adapter (not served): only the log tag app/core/MultiHolder.kt uses.
package com.google.ads.mediation.mintegral

object MintegralMediationAdapter {
    const val TAG = "MintegralMediationAdapter"
}
