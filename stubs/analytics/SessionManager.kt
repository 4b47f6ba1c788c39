// Stand-in for the measurement SDK's session manager (not served): the worker checks, stored session
// values, logger, config, service client and event logger app/concurrent/MultiTypeHolder.kt's session kind uses.
package analytics

import android.os.Bundle

abstract class SessionManager {
    interface Value<T> {
        fun get(): T
        fun set(value: T)
    }

    interface Prefs {
        val startNewSession: Value<Boolean>
        val sessionStartTime: Value<Long>
        val sessionId: Value<Long>
        val sessionReferrer: Value<String?>
        fun isSessionExpired(time: Long): Boolean
    }

    interface Log {
        fun log(message: String)
        fun logValue(value: Any?, message: String)
    }

    interface Logger {
        val verbose: Log
    }

    interface Config {
        fun isEnabled(appId: String?, flag: Flags.Flag): Boolean
    }

    interface ServiceClient {
        fun resetAnalyticsData()
    }

    interface EventLogger {
        fun setUserProperty(origin: String, name: String, value: Any?, time: Long)
        fun logEvent(time: Long, params: Bundle, origin: String, name: String)
    }

    abstract val service: Any?

    abstract fun checkOnWorkerThread()
    abstract fun checkInitialized()
    abstract fun prefs(): Prefs
    abstract fun logger(): Logger
    abstract fun config(): Config
    abstract fun serviceClient(): ServiceClient
    abstract fun eventLogger(): EventLogger
}
