// Stand-in for the Mobile Ads SDK's logger (R8 name r8.g0_2), to logcat.
package r8

import android.util.Log

object g0_2 {
    @JvmStatic
    fun l(message: String, throwable: Throwable) = Log.e("Ads", message, throwable)
}
