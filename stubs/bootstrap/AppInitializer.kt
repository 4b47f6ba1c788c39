// Stand-in for an unidentified SDK's start-up entry point (bootstrap.AppInitializer.initialize): nothing to start.
package bootstrap

import android.content.Context

object AppInitializer {
    @JvmStatic
    fun initialize(context: Context) {}
}
