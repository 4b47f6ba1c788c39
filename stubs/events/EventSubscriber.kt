// Stand-in for Crashlytics' analytics-event subscriber (R8 name), as net/zallario/MultiHolder.kt hands it events.
package events

import android.os.Bundle

interface EventSubscriber {
    fun onEvent(params: Bundle, name: String)
}
