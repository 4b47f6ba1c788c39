// Stand-in for the Qonversion SDK's entry point (io.qonversion.android.sdk, not served): nothing is sent.
package com.qonversion.android.sdk

import com.qonversion.android.sdk.dto.properties.QUserPropertyKey

class Qonversion private constructor(val config: QonversionConfig) {

    fun syncHistoricalData() {}

    fun syncPurchases() {}

    fun setUserProperty(key: QUserPropertyKey, value: String) {}

    companion object {
        private var instance: Qonversion? = null

        // As in the SDK, the shared instance exists only after initialize.
        @JvmStatic
        val shared: Qonversion
            get() = instance ?: throw UninitializedPropertyAccessException(
                "Qonversion has not been initialized. Call Qonversion.initialize first."
            )

        @JvmStatic
        fun initialize(config: QonversionConfig): Qonversion = Qonversion(config).also { instance = it }
    }
}
