// GoogleApiAvailabilityLight under its R8 name, as app/core/MultiHolder.kt's availability cache calls it:
// hands on to play-services-basement's real check.
package com.google.android.gms.common

import android.content.Context

open class f_2 {
    open fun c(context: Context?, minApkVersion: Int): Int =
        GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context!!, minApkVersion)
}
