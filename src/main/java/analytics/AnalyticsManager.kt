/*
 * Keeps a context, plus a static slot that callers set and read for the shared manager.
 */
package analytics

import android.content.Context

/** The app's single analytics manager (AnalyticsManager.instance), for [context]. */
class AnalyticsManager(@JvmField val context: Context) {
    companion object {
        @JvmField var instance: AnalyticsManager? = null
    }
}
