// The app's context helper that LazyFactory variants 24 and 25 build, and the holders it is made from.
package helper

import android.content.Context

/**
 * of stores context.applicationContext rather than the context passed, so a helper built from an
 * activity keeps no reference to that activity.
 */
class ContextHelper(@JvmField val context: Context) {
    companion object {
        @JvmStatic
        fun of(context: Context) = ContextHelper(context.applicationContext)
    }
}

interface ContextHost {
    val owner: Context
}

interface ContextOwner {
    val owner: Context
}
