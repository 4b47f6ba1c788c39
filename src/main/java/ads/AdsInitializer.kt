/*
 * Wraps a Context, exposing its application context lazily, a string-keyed map and a shared
 * instance slot.
 */
package ads

import android.content.Context
import java.util.HashMap

class AdsInitializer(val context: Context) {

    private val appContext by lazy { context.applicationContext }

    private val cache = HashMap<String, Any>()

    companion object {
        var instance: AdsInitializer? = null
    }

}
