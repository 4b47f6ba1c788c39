// Stand-in for SoLoader's logger as app/nativelib/NativeLibraryLoader.kt calls it: messages go to logcat.
package logging

import android.util.Log

abstract class LoadLogger {
    companion object {
        @JvmStatic
        fun log(format: String, vararg args: Any?) {
            Log.v("SoLoader", String.format(format, *args))
        }
    }
}
