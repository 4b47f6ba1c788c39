// Stand-ins for Crashlytics' controller, its report file filter and its report task runner, as
// app/database/BackgroundJob kinds 9, 10 and its default kind name them (firebase-crashlytics is not a
// dependency). Nothing reports: no file makes a controller.
package crash

import app.db.schema.FragmentBinding
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import config.DataCollectionGate
import java.io.File
import java.io.FilenameFilter

class CrashController(
    @JvmField val fileStore: FileStore,
    @JvmField val reportManager: ReportManager,
    @JvmField val collectionGate: DataCollectionGate,
    @JvmField val executors: ExecutorHolder
) {
    @JvmField val reportActionTask = TaskCompletionSource<Void?>()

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
