// Stand-ins for Crashlytics' worker (its tasks run on an executor and finish a Play services Task) and
// Play Asset Delivery's service check (R8 names), as net/zallario/MultiHolder.kt calls them.
package tasks

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

class TaskRunner(executor: Executor) {
    @JvmField val executor = Worker(executor)

    class Worker(private val executor: Executor) {
        // Not chained after earlier tasks as in Crashlytics' worker; ordering rests on the
        // executor.
        fun submit(task: Runnable): Task<Any?> = Tasks.call(executor) { task.run(); null }
    }
}

object ProvidedCheck {
    @JvmStatic
    fun verify(service: Any?) {
        requireNotNull(service)
    }
}
