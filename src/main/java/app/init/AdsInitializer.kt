/*
 * Logs each ad adapter's status once the Mobile Ads SDK has finished initializing, then installs a
 * request configuration built from the given test device IDs. After that it calls the optional
 * onComplete and finally passes the status to the result handler. Because setRequestConfiguration
 * runs before either callback, ads requested from onComplete already use the test device list.
 */
package app.init

import android.util.Log
import coroutine.InitHandler
import coroutine.ResultHandler
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdsInitializer(
    testDevices: List<String>?,
    onComplete: (() -> Unit)?,
    initHandler: InitHandler
) : OnInitializationCompleteListener {
    @JvmField val testDevices: List<String>? = testDevices
    @JvmField val onComplete: (() -> Unit)? = onComplete
    @JvmField val resultCallback: ResultHandler = initHandler
    override fun onInitializationComplete(it: InitializationStatus) {
        val statusMap: Map<String, AdapterStatus> = it.adapterStatusMap
        for (adapterClass in statusMap.keys) {
            val status = statusMap[adapterClass]
            Log.d(
                "TAG::", String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status!!.description, status.latency
                )
            )
        }

        val testDeviceIds: MutableList<String> = ArrayList()

        testDeviceIds.clear()
        // A null testDevices leaves the list empty, so the configuration then carries no test
        // device IDs.
        testDevices?.let { testDeviceIds.addAll(it) }
        val configuration: RequestConfiguration =
            RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build()
        MobileAds.setRequestConfiguration(configuration)
        onComplete?.invoke()
        // The handler gets the status last, after onComplete has returned.
        resultCallback.handle(it)
    }
}
