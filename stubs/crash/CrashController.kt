// Stand-ins for Crashlytics' controller, its report file filter and its report task runner, as
// app/database/BackgroundJob kinds 9, 10 and its default kind name them, with the background worker
// app/concurrent/MultiTypeHolder's crash handling submits to and the start time and breadcrumb log
// TaskHolder's analytics-event kind reads (firebase-crashlytics is not a dependency). Nothing reports:
// no file makes a controller.
package crash

import app.db.schema.FragmentBinding
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import config.DataCollectionGate
import java.io.File
import java.io.FilenameFilter
import java.util.concurrent.Callable

class CrashController(
    @JvmField val fileStore: FileStore,
    @JvmField val reportManager: ReportManager,
    @JvmField val collectionGate: DataCollectionGate,
    @JvmField val executors: ExecutorHolder
) {
    @JvmField val reportActionTask = TaskCompletionSource<Void?>()
    lateinit var worker: Worker
    @JvmField var startTime: Long = 0
    @JvmField var breadcrumbStore: BreadcrumbStore? = null

    fun interface Worker {
        fun submit(task: Callable<*>): Task<*>
    }

    class FileStore(@JvmField val directory: File)
    class ReportManager(@JvmField val store: reports.ReportStore)
    class ExecutorHolder(@JvmField val executor: java.util.concurrent.Executor)

    companion object {
        @JvmField val reportFilter = ReportFileFilter()

        /** Records a session's exit; this stand-in writes no report. */
        @JvmStatic
        fun handle(controller: CrashController, sessionId: String, fatal: Boolean) {}
    }
}

/** Crashlytics' session files: the ones ending in ".cls". */
class ReportFileFilter : FilenameFilter {
    override fun accept(dir: File?, name: String) = name.endsWith(".cls")
}

abstract class ReportTaskRunner {
    abstract fun start(binding: FragmentBinding): Task<*>

    companion object {
        @JvmStatic
        fun run(runner: ReportTaskRunner, binding: FragmentBinding): Task<*> = runner.start(binding)
    }
}
