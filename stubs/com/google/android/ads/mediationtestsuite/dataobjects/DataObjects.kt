// Stand-ins for the Google Mobile Ads Mediation Test Suite's data objects (R8 member names;
// com.google.android.ads:mediation-test-suite is not served), with only the members
// net/zallario/MultiHolder.kt and app/config/util/MultiPurposeHandler.kt call.
package com.google.android.ads.mediationtestsuite.dataobjects

class NetworkAdapter(private val network: Any?) {
    fun f(): Any? = network

    /** The adapter's class name and ad format (MultiWrapper's show-ad log event). */
    var className: String = ""
    var format = AdFormat("")
    fun c(): String = className
    fun d(): AdFormat = format
}

class AdFormat(private val formatString: String) {
    fun getFormatString(): String = formatString
}

class NetworkConfig(private val adapter: NetworkAdapter) : NetworkConfigNames() {
    var item: ConfigurationItem? = null
    var id: String? = null
    fun k(): String? = id
    fun e(): NetworkAdapter = adapter
    fun H(item: ConfigurationItem) {
        this.item = item
    }

    var lastTestResult: TestResult? = null
    fun K(result: TestResult) {
        lastTestResult = result
    }
}

class ConfigurationItem(private val configs: List<NetworkConfig>) {
    var id: String? = null
    fun d(): String? = id
    fun g(): List<NetworkConfig> = configs
}

class Network {
    val configs = ArrayList<NetworkConfig>()
    fun a(config: NetworkConfig) {
        configs.add(config)
    }
}

class ConfigResponse(val items: List<ConfigurationItem>, val networks: List<Network>) {
    fun a(): List<ConfigurationItem> = items
    fun b(): Boolean = false
}
