// Stand-ins for Crashlytics' event data collector, ID manager, session report, session subscriber, task
// continuation and task await (R8 names in common); nothing is sent or reported, and no file makes one.
package common

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File

class EventDataCollector(
    val context: android.content.Context,
    val idManager: IdManager,
    val stats: app.database.StatsCollector,
    val trimming: trimming.TrimmingStrategy,
    val settings: app.db.schema.FragmentBinding
)

class IdManager(@JvmField val installations: Any?)

class SessionReport(@JvmField val report: Any?, @JvmField val sessionId: String, @JvmField val file: File)

interface SessionSubscriber

/** Kind 1: whether the send task succeeded. */
class TaskCallback(val owner: Any?, val kind: Int) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? = task.isSuccessful
}

object TaskResults {
    @JvmStatic
    fun await(task: Task<*>): Any? = Tasks.await(task)
}
