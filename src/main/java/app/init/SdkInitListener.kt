/*
 * Serves as both an AppLovin init listener and a Play services success listener, forwarding one
 * value to a single callback.
 */
package app.init

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.android.gms.tasks.OnSuccessListener
import logging.AdLogger
import java.util.Locale

class SdkInitListener(@JvmField val callback: ((Any?) -> Unit)?) : AppLovinSdk.SdkInitializationListener,
    OnSuccessListener<Any?> {
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        AdLogger.log("initialize: ", configuration.countryCode, "CemAnalytics")
        // Locale.US keeps the lowercasing independent of the device locale.
        callback?.invoke(configuration
            .countryCode.lowercase(Locale.US))
    }

    override fun onSuccess(result: Any?) {
        // Unlike onSdkInitialized, this path needs a non-null callback.
        callback!!.invoke(result)
    }
}
