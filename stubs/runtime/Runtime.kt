// Stand-ins for Dropbox client's IO context holder and Play Asset Delivery's status rules (R8 names), as
// net/zallario/MultiHolder.kt reads them.
package runtime

import kotlinx.coroutines.Dispatchers

object DispatcherHolder {
    @JvmStatic
    val io = Dispatchers.IO
}

object StatusRules {
    /** A status report counts only when it changes the session's status. */
    @JvmStatic
    fun canTransition(from: Int, to: Int): Boolean = to != from
}
