// Stand-ins for SDK receivers' intent sinks (R8 names), as DispatchReceiver kinds 1 and 17 call them.
package intents

import android.content.Intent

interface IntentHandler {
    fun handle(intent: Intent)
}
