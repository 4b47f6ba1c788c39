// Stand-ins for Crashlytics' report queue, sender and send task (R8 names in sending): a report goes to the
// transport, which drops it (see transport/Transport.kt).
package sending

import com.google.android.gms.tasks.TaskCompletionSource
import common.SessionReport
import crashreport.CrashReport
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import transport.EventTransport

class ReportQueue(val transport: EventTransport, val settings: Any?, val holder: app.core.MultiHolder) {
    class Counters {
        @JvmField val enqueued: Any = AtomicInteger()
        @JvmField val dropped: Any = AtomicInteger()
    }

    @JvmField val pending = ArrayList<Any?>()
    @JvmField val counters = Counters()
    @JvmField val capacity = 10
    @JvmField val executor: Executor = Executors.newSingleThreadExecutor()

    fun onQueueFull() {}

    /**
     * Sends at once and succeeds with the report; the executor, pending list and capacity go
     * unused, while Crashlytics queues the report and completes only on the transport's answer.
     */
    fun send(report: SessionReport, completion: TaskCompletionSource<Any?>) {
        transport.send(report.report)
        completion.trySetResult(report)
    }
}

class ReportSender(@JvmField val queue: ReportQueue) {
    companion object {
        @JvmField val serializer = serialization.ReportSerializer()
        @JvmField val destinationUrl = ""
        @JvmField val destinationKey: String? = null
        @JvmField val transform: (Any?) -> Any? = { (it as CrashReport?)?.installationId.toString().toByteArray() }
    }
}

class SendReportTask(val queue: ReportQueue, val report: SessionReport, val completion: TaskCompletionSource<Any?>) : Runnable {
    override fun run() = queue.send(report, completion)
}
