/*
 * Two unrelated two-argument callbacks, chosen by variant. Variant 0 fails a pending update's ack,
 * and any other variant compares two descriptor visibilities, giving 0 when the result is null.
 * HANDLER and COMPARATOR are the shared variant 0 and 1 instances.
 */
package datastore

import java.util.concurrent.CancellationException
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.jvm.internal.Lambda

class CompletionHandler(@JvmField val variant: Int) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
	override fun invoke(p1: Any?, p2: Any?): Any {
		when (variant) {
			0 -> {
				val msg = p1 as Message
				val cause = p2 as Throwable?
				// A pending update fails when the scope ends before it could run
				if (msg is ThemeDialog) {
					// A null cause still completes the ack exceptionally, with a
					// CancellationException, so whoever awaits it gets an error rather than a
					// value.
					msg.ack.completeExceptionally(
						cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")
					)
				}
				return Unit
			}
			else -> return DescriptorVisibilities.compare(p1 as DescriptorVisibility, p2 as DescriptorVisibility) ?: 0
		}
	}

	companion object {
		@JvmField
		val HANDLER: CompletionHandler = CompletionHandler(0)

		@JvmField
		val COMPARATOR: CompletionHandler = CompletionHandler(1)
	}
}
