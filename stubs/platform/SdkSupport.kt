// Stand-in for the Flurry Analytics SDK's platform check (com.flurry.android:analytics): API 16 and later.
package platform

import android.os.Build

object SdkSupport {
    @JvmStatic
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= 16
}
