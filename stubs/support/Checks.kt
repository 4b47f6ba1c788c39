// Stand-ins for Play services' precondition helpers and Play Asset Delivery's component switch (R8 names),
// as net/zallario/MultiHolder.kt calls them.
package support

import android.content.ComponentName
import android.content.pm.PackageManager

object Checks {
    @JvmStatic
    fun checkNotNull(value: Any?) {
        // Throws IllegalArgumentException on null, where Play services' checkNotNull throws
        // NullPointerException.
        requireNotNull(value)
    }

    /** Turns the component on, leaving the app running. */
    @JvmStatic
    fun enableComponent(pm: PackageManager, component: ComponentName) =
        pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
}

object Require {
    @JvmStatic
    fun notNull(value: Any?) {
        requireNotNull(value)
    }
}
