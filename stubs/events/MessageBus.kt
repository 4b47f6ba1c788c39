// Stand-in for an outside event bus under an R8 name: posts the event on greenrobot's EventBus.
package events

import org.greenrobot.eventbus.EventBus

class MessageBus(private val owner: Any?) {
    fun post(code: Int, event: Any) = EventBus.getDefault().post(event)
}
