// Stand-in for the R8-merged executor (its int selects the kind) that app/measurement/MeasurementApiImpl.kt
// hands the platform's MeasurementManager: it runs each task at once on the calling thread.
package l

import java.util.concurrent.Executor

class TaskExecutor(@JvmField val kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
