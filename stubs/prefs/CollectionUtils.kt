// Stand-in for the Flurry Analytics SDK's preference reader (R8 name): a long from Flurry's shared preferences.
package prefs

import core.AppContext

object CollectionUtils {
    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long =
        AppContext.context.getSharedPreferences("FLURRY_SHARED_PREFERENCES", 0).getLong(key, defaultValue)
}
