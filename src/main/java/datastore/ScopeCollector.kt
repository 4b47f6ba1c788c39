/*
 * Drains queued messages into a consumer while a shared AtomicInteger counts what is pending. It
 * requires a count above zero, then checks that the scope is active and receives and handles one
 * message per pass. It stops when the decremented count reaches zero.
 */
package datastore

import com.google.firebase.messaging.t_2
import app.concurrent.TaskHolder
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.ensureActive

class ScopeCollector(private val actor: t_2) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		check(((actor.e as TaskHolder).payload as AtomicInteger).get() > 0)
		// Keep consuming queued messages until the pending count drops back to zero
		do {
			(actor.b as CoroutineScope).coroutineContext.ensureActive()
			val consumer = actor.c as suspend (Any?) -> Any?
			val queue = actor.d as ReceiveChannel<Any?>
			// receive suspends until a message arrives, so a positive count with an empty channel
			// waits instead of spinning.
			val message = queue.receive()
			consumer(message)
		} while (((actor.e as TaskHolder).payload as AtomicInteger).decrementAndGet() != 0)
	}
}
