// Stand-in for the measurement screen parameters (not served): puts the screen's name, class and id in
// an event's bundle, unless it names a screen already and override is off; no screen clears them.
package u9

import android.os.Bundle

object BundleUtils {
    @JvmStatic
    fun putScreenInfo(screen: AppMeasurementHost.Screen?, bundle: Bundle, override: Boolean) {
        if (screen != null && (override || !bundle.containsKey("_sc"))) {
            if (screen.name != null) bundle.putString("_sn", screen.name) else bundle.remove("_sn")
            if (screen.className != null) bundle.putString("_sc", screen.className) else bundle.remove("_sc")
            bundle.putLong("_si", screen.id)
        } else if (screen == null && override) {
            bundle.remove("_sn")
            bundle.remove("_sc")
            bundle.remove("_si")
        }
    }
}
