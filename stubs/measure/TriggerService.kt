// Stand-in for the measurement SDK's trigger-registration service (R8 name) as app/core/MultiHolder.kt's
// failure callback uses it; nothing registers triggers here.
package measure

import android.util.Log

open class TriggerService {
    @JvmField var registering = false
    private val log = ServiceLog()

    open fun checkOnWorkerThread() {
    }

    open fun scheduleNext() {
    }

    fun logger(): ServiceLog = log

    class ServiceLog {
        @JvmField val error = Channel()
    }

    class Channel {
        fun log(t: Throwable, message: String) {
            Log.e("Measurement", message, t)
        }
    }
}
