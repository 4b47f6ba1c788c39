// Stand-in for the measurement delayed task (not served): runs itself once after a delay on the main
// looper, unless cancelled first.
package u9

import android.os.Handler
import android.os.Looper

abstract class SleepScheduler(@JvmField val runtime: AppMeasurementHost.Runtime) : Runnable {
    private val handler = Handler(Looper.getMainLooper())

    fun schedule(delayMs: Long) {
        handler.postDelayed(this, delayMs)
    }

    fun cancel() {
        handler.removeCallbacks(this)
    }
}
