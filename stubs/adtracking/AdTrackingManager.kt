// Stand-in for the ad module's ad-tracking manager singleton (com.cem.admodule, not served): nothing is tracked.
package adtracking

import android.content.Context

class AdTrackingManager(context: Context) {

    companion object {
        @JvmField
        val lock = Any()

        @JvmStatic
        var instance: AdTrackingManager? = null
    }
}
