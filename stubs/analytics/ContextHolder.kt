// Stand-in for the Flurry Analytics SDK's application-context holder (com.flurry.android:analytics); the agent's
// files under net.zallario read the same context through AgentCore and AppContextHolder.
package analytics

import android.content.Context
import net.zallario.AgentCore
import net.zallario.AppContextHolder

object ContextHolder {
    @JvmStatic
    var context: Context? = null
        set(value) {
            field = value
            AgentCore.context = value
            AppContextHolder.context = value
        }
}
