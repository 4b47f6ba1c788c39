// Stand-in for Crashlytics' task helper (not served): waits for a task with Play services' own Tasks.await.
package crash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.TimeUnit

object TaskUtils {
    @JvmStatic
    fun await(task: Task<*>): Any? = Tasks.await(task, 4, TimeUnit.SECONDS)
}
