// Stand-in for the Flurry Analytics SDK's agent (com.flurry.android:analytics, an analytics service): a task queue
// that runs the start-up tasks posted to it (net/zallario/SessionStartTask.java among them); nothing is collected or sent.
package analytics

import java.util.concurrent.atomic.AtomicBoolean
import net.zallario.TaskQueue

class AnalyticsAgent private constructor() : TaskQueue() {

    companion object {
        @JvmField
        val initialized = AtomicBoolean(false)

        private val instance = AnalyticsAgent()

        @JvmStatic
        fun getInstance(): AnalyticsAgent = instance
    }
}
