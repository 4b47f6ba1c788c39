// Stand-in for the Flurry Analytics SDK's agent (com.flurry.android:analytics, an analytics service): posted tasks are dropped, nothing is collected or sent.
package analytics

import java.util.concurrent.atomic.AtomicBoolean

class AnalyticsAgent private constructor() {

    fun post(task: Runnable) {}

    companion object {
        @JvmField
        val initialized = AtomicBoolean(false)

        private val instance = AnalyticsAgent()

        @JvmStatic
        fun getInstance(): AnalyticsAgent = instance
    }
}
