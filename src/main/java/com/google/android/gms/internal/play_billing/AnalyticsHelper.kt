package com.google.android.gms.internal.play_billing

import android.content.Context

/** The app's screen-view logger (R8 moved it into this package; it is not Play Billing's). */
object AnalyticsHelper {
    /** Logs that the named screen was shown. */
    @JvmStatic
    fun recordScreenView(context: Context, screenName: String) = l0_2.k(context, screenName)
}
