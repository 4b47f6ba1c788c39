// Stand-in for an SDK's intent listener (R8 name), as DispatchReceiver kind 17 calls it.
package events

import android.content.Intent

interface IntentListener {
    fun onIntent(intent: Intent?)
}
