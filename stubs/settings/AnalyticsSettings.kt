// Stand-in for the Flurry Analytics SDK's settings (com.flurry.android:analytics): the default log level.
package settings

import android.util.Log

object AnalyticsSettings {
    @JvmStatic
    var level = Log.WARN
}
