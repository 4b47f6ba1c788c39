// Stand-in for the measurement engagement timer (not served; kind 1 of its R8 merge): when its hour is
// up, it records the engagement so far.
package u9

import android.os.SystemClock
import app.settings.ScreenEngagementTracker

class ExposureListener(
    private val tracker: ScreenEngagementTracker,
    runtime: AppMeasurementHost.Runtime,
    @JvmField val kind: Int
) : SleepScheduler(runtime) {
    override fun run() {
        tracker.recordEngagement(SystemClock.elapsedRealtime(), false, false)
    }
}
