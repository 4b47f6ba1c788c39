// Stand-in for Crashlytics' fatal-report task (not served): Crashlytics is not rebuilt, so it writes no report.
package crash

import settings.SettingsProvider
import java.util.concurrent.Callable

class CrashTask(
    val controller: CrashController,
    val time: Long,
    val error: Throwable,
    val thread: Thread,
    val settings: SettingsProvider
) : Callable<Any?> {
    override fun call(): Any? = null
}
