// Stand-in for Google Analytics for Firebase's measurement host (not served), with the parts that
// app/settings/ScreenEngagementTracker reads: no measurement runs here, so nothing is sent.
package u9

import android.os.Bundle
import android.util.Log
import java.util.concurrent.atomic.AtomicLong

/**
 * One config, preference, logger, screen and event holder per host. It reports itself inactive,
 * flags read as their defaults, no screen is current and events are dropped. Verbose lines go to
 * Logcat under the Measurement tag.
 */
class AppMeasurementHost(@JvmField val runtime: Runtime) {
    class Runtime {
        fun isActive(): Boolean = false
    }

    object Clock

    class Config {
        fun getBoolean(origin: String?, flag: MeasurementFlags.Flag): Boolean = flag.defaultValue
        fun isScreenReportingEnabled(): Boolean = false
    }

    class Preferences {
        val engagementTimestamp = AtomicLong()
    }

    class Logger {
        val verbose = Channel()

        class Channel {
            fun log(value: Any?, message: String) {
                Log.v("Measurement", "$message: $value")
            }
        }
    }

    class Screen(val name: String?, val className: String?, val id: Long)

    class Screens {
        fun currentScreen(includeName: Boolean): Screen? = null
    }

    class Events {
        fun logEvent(origin: String, name: String, params: Bundle) {}
    }

    private val config = Config()
    private val preferences = Preferences()
    private val logger = Logger()
    private val screens = Screens()
    private val events = Events()

    fun clock(): Clock = Clock
    fun checkOnWorkerThread() {}
    fun checkInitialized() {}
    fun config(): Config = config
    fun preferences(): Preferences = preferences
    fun logger(): Logger = logger
    fun screens(): Screens = screens
    fun events(): Events = events
}
