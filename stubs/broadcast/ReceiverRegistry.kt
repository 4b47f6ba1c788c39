// Stand-ins for two SDK internals DispatchReceiver names: an in-process receiver registry (kind 11
// calls each receiver whose filter has the action) and a screen-state tracker (kind 12).
package broadcast

import android.content.BroadcastReceiver
import android.content.IntentFilter

class ReceiverRegistry {
    @JvmField val receivers: MutableMap<BroadcastReceiver, IntentFilter> = HashMap()
}

class ScreenStateTracker {
    @JvmField var userPresent = false
}
