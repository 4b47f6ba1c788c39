package util

import java.io.Closeable
import java.io.IOException
import kotlinx.coroutines.Job

/** kotlinx.coroutines' Job() factory under the name WidgetDetailViewModel calls, and Kotlin's closeFinally. */
object CollectionUtils {
    fun createJob(): Job = Job()

    /** Kotlin's closeFinally (what `use` runs): closes; a failure to close is added to [cause] when there is one. */
    @JvmStatic
    @Throws(IOException::class)
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) return closeable.close()
        try {
            closeable.close()
        } catch (e: Throwable) {
            cause.addSuppressed(e)
        }
    }
}
