// Stand-in for the app's Firebase Remote Config holder (firebase-config is not served): one fetch that succeeds with no remote values, so the code's defaults are used.
package config

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class RemoteConfigHolder {
    fun observe(): Flow<Boolean> = flowOf(true)

    /** No remote value: empty, so the caller falls back to its cached or bundled config. */
    fun getString(key: String): String = ""

    fun getBoolean(key: String): Boolean? = null

    fun getLong(key: String): Long? = null

    /** Its getter's caches (app/wrapper/MultiWrapper kind 19 reads a long through them); no value is fetched. */
    val getter = remote.ConfigGetter()

    fun getConfig(): RemoteConfigHolder = this
}

/** Firebase Remote Config's settings builder (LambdaDispatcher kind 22 sets its fetch interval). */
class RemoteConfigSettingsBuilder {
    var fetchIntervalSeconds: Long = 43200L
}
