// Stand-in for androidx.core's OutcomeReceiverCompat (core 1.9, newer than aapt v1 links) under the R8 name
// app/measurement/MeasurementApiImpl.kt calls: a platform OutcomeReceiver that resumes the continuation.
package net.zallario

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object ReceiverAdapters {
    @JvmStatic
    fun <R, E : Throwable> toOutcomeReceiver(continuation: Continuation<*>): OutcomeReceiver<R, E> {
        @Suppress("UNCHECKED_CAST")
        val target = continuation as Continuation<Any?>
        // Resumes on every call, where androidx's receiver ignores calls after the first.
        return object : OutcomeReceiver<R, E> {
            override fun onResult(result: R) = target.resume(result)

            override fun onError(error: E) = target.resumeWithException(error)
        }
    }
}
