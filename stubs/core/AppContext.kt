// Stand-ins for the Flurry SDK's application-context holder and a value holder (R8 names) as
// app/diskcache/DiskCacheEditor.kt's kind 4 (Flurry's install-referrer file) builds them.
package core

import android.content.Context

object AppContext {
    @JvmStatic lateinit var context: Context
}

class ValueHolder(@JvmField val kind: Int) {
    @JvmField var value: Any? = null
}
