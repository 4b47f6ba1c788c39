/*
 * Routes analytics calls: j turns its parameters into a Bundle and logs the event through
 * FirebaseAnalytics, and k passes screen views on to ScreenTracker.
 */
package com.google.android.gms.internal.play_billing

import android.content.Context
import android.os.Bundle
import app.tracking.ScreenTracker
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics event helper (R8 moved it into this package; it is not Play Billing's):
 * logs an event with its parameters through Firebase Analytics.
 */
object l0_2 {
    /** ProfileInstaller's logging diagnostics, as TaskHolder's receiver kinds reach it. */
    @JvmField
    val k = ProfileDiagnostics()

    /** params is a map of String values, a Bundle, or null. */
    @JvmStatic
    fun j(context: Context, event: String, params: Any?) {
        // Map keys and values become strings through toString, and a null value stays null. params
        // of any other type, such as a String, drop every parameter, and the event is logged bare.
        val bundle = when (params) {
            is Bundle -> params
            is Map<*, *> -> Bundle().apply { params.forEach { (key, value) -> putString(key.toString(), value?.toString()) } }
            else -> null
        }
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle)
    }

    /** Logs that the named screen was shown. */
    @JvmStatic
    fun k(context: Context, screenName: String) = ScreenTracker.logScreen(context, screenName)
}
