// Stand-in for Crashlytics' controller (not served): the background worker app/concurrent/MultiTypeHolder.kt's
// crash handling submits its report task to.
package crash

import com.google.android.gms.tasks.Task
import java.util.concurrent.Callable

abstract class CrashController {
    fun interface Worker {
        fun submit(task: Callable<*>): Task<*>
    }

    lateinit var worker: Worker
}
