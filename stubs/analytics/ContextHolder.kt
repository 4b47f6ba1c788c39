// Stand-in for the Flurry Analytics SDK's application-context holder (com.flurry.android:analytics).
package analytics

import android.content.Context

object ContextHolder {
    @JvmStatic
    var context: Context? = null
}
