// Stand-in for the ad module's ad-loader manager singleton (com.cem.admodule, not served): no ad is loaded.
package adloader

import android.content.Context

class AdLoaderManager(context: Context) {

    companion object {
        @JvmField
        val lock = Any()

        @JvmStatic
        var instance: AdLoaderManager? = null
    }
}
