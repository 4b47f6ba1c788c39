// Stand-in for the ad module's ad-config manager singleton (com.cem.admodule, not served): no ad config is fetched.
package adconfig

import android.content.Context

class AdConfigManager(context: Context) {

    companion object {
        @JvmField
        val lock = Any()

        @JvmStatic
        var instance: AdConfigManager? = null
    }
}
