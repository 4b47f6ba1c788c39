// Stand-ins for Google's transport runtime (R8 names in transport): the transport interface db/RuntimeUtils.kt
// implements (it declares nothing of its own), a payload, an event record, the runtime with its factory, and a
// transport with no backend, which drops what it is handed.
package transport

import android.content.Context
import destination.RemoteDestination
import encoding.PayloadEncoding

interface Transport

class EncodedPayload(val encoding: PayloadEncoding, val bytes: ByteArray)

class EventRecord(
    val transportName: String,
    val code: Int?,
    val encodedPayload: EncodedPayload,
    val eventMillis: Long,
    val uptimeMillis: Long,
    val autoMetadata: Map<*, *>
)

class EventTransport(val name: String, val encoding: PayloadEncoding, val transform: Any?, val destination: RemoteDestination) {
    /**
     * Drops the event; the transport runtime queues each event for upload to its destination.
     */
    fun send(event: Any?) {}
}

class EventRuntime private constructor(val context: Context) {
    class Factory(val destination: RemoteDestination) {
        fun getTransport(name: String, encoding: PayloadEncoding, transform: Any?) = EventTransport(name, encoding, transform, destination)
    }

    fun newFactory(destination: RemoteDestination) = Factory(destination)

    companion object {
        private var instance: EventRuntime? = null

        @JvmStatic
        fun initialize(context: Context) {
            // Unlike the runtime, which locks around this check, two threads here can each create
            // an instance.
            if (instance == null) instance = EventRuntime(context.applicationContext)
        }

        @JvmStatic
        fun getInstance(): EventRuntime = instance ?: throw IllegalStateException("Not initialized!")
    }
}
