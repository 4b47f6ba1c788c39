package com.google.android.gms.internal.play_billing

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics helper: j logs an event to Firebase Analytics, its parameters as the
 * event's bundle (numbers as numbers, anything else as text).
 */
object l0_2 {
    @JvmStatic
    fun j(context: Context, event: String, params: Map<String, Any?>?) {
        val bundle = params?.let {
            Bundle().apply {
                for ((key, value) in it) {
                    when (value) {
                        is Int -> putLong(key, value.toLong())
                        is Long -> putLong(key, value)
                        is Float -> putDouble(key, value.toDouble())
                        is Double -> putDouble(key, value)
                        else -> putString(key, value?.toString())
                    }
                }
            }
        }
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle)
    }
}
