// Stand-ins for the measurement SDK's service internals as app/database/BackgroundJob kinds 6 to 8 call them
// (the consent bundle, a stored row lookup, the app instance id): per-app consent, config, user property and
// app rows kept in memory, and the enabled check MultiTypeHolder's session manager makes. Nothing is
// measured or sent, and no file makes a service.
package analytics

import android.os.Bundle
import java.util.UUID

class AnalyticsServiceHolder(@JvmField val service: AnalyticsService)

class AnalyticsService(
    @JvmField val configStore: ConfigStore?,
    @JvmField val policy: PersonalizationPolicy?,
    @JvmField val store: AnalyticsStore?
) {
    private val consents = HashMap<String, ConsentSettings>()
    private val scheduler = Scheduler()
    private val logger = Logger()

    fun prepare() {}
    fun checkReady() {}

    /** As app/concurrent/MultiTypeHolder's session manager checks it: measurement never runs here. */
    fun isEnabled(): Boolean = false
    fun scheduler() = scheduler
    fun logger() = logger

    fun getConsentSettings(appId: String): ConsentSettings = consents.getOrPut(appId) { ConsentSettings(HashMap<Any?, Any?>()) }
    fun loadSettings(appId: String): ConsentSettings = getConsentSettings(appId)

    /** The stored consent with the current one over it. */
    fun resolveConsent(appId: String, stored: ConsentSettings, current: ConsentSettings, source: Any?): ConsentState =
        ConsentState(HashMap<Any?, Any?>(stored.states).apply { putAll(current.states) }, null, null)

    fun loadApp(metadata: AppMetadata): AppRecord = store!!.app(metadata.appId)

    class Scheduler {
        fun assertOnThread() {}
    }

    class Logger {
        @JvmField val warning = Channel()
    }

    class Channel {
        fun log(message: String) {
            android.util.Log.w("Measurement", message)
        }
    }

    companion object {
        @JvmStatic
        fun requireInitialized(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }
    }
}

class AppMetadata(@JvmField val appId: String, @JvmField val consentString: String?)

enum class ConsentType(@JvmField val key: String) {
    AD_STORAGE("ad_storage"), ANALYTICS_STORAGE("analytics_storage"), AD_PERSONALIZATION("ad_personalization")
}

class ConsentBundle(@JvmField val bundle: Bundle?)

class ConfigStore {
    @JvmField val configs = HashMap<String, Any>()
    @JvmField val deniedConsents = HashMap<String, MutableSet<ConsentType>>()

    fun getConfig(appId: String): Any? = configs[appId]
    fun isConsentGranted(appId: String, type: ConsentType) = deniedConsents[appId]?.contains(type) != true
}

class PersonalizationPolicy {
    @JvmField val restrictedApps = HashSet<String>()

    fun isRestricted(appId: String) = appId in restrictedApps
}

class UserProperty(@JvmField val value: Any?)

class AppRecord(val appInstanceId: String)

class AnalyticsStore {
    @JvmField val userProperties = HashMap<String, UserProperty>()
    @JvmField val rows = HashMap<String, Any>()
    private val apps = HashMap<String, AppRecord>()

    fun getUserProperty(appId: String, name: String): UserProperty? = userProperties["$appId/$name"]
    fun lookup(key: String): Any? = rows[key]
    fun app(appId: String): AppRecord = apps.getOrPut(appId) { AppRecord(UUID.randomUUID().toString()) }
}
