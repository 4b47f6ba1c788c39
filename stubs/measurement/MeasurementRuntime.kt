// Stand-ins for Google Analytics for Firebase's measurement runtime (its logger, flags and job
// scheduler), as DispatchReceiver kind 16 reads them; the measurement work itself is not rebuilt.
package measurement

import android.util.Log

abstract class MeasurementRuntime {
    abstract val logger: MeasurementLogger
    abstract val config: MeasurementConfig
    abstract val scheduler: MeasurementScheduler

    companion object {
        @JvmStatic
        fun checkInitialized(component: Any?) {
            requireNotNull(component) { "Component not created" }
        }
    }
}

class MeasurementLogger {
    @JvmField val error = Channel(Log.ERROR)
    @JvmField val verbose = Channel(Log.VERBOSE)

    class Channel(private val priority: Int) {
        fun log(message: String) {
            Log.println(priority, "FA", message)
        }
    }
}

interface MeasurementConfig {
    fun isEnabled(packageName: String?, flag: String): Boolean
}

interface MeasurementScheduler {
    fun schedule(task: Runnable)
}

object MeasurementFlags {
    const val TRIGGER_NOTIFICATIONS = "measurement.trigger_notifications"
}
