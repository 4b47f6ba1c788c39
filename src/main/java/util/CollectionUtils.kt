/*
 * Small lifecycle and resource helpers: a fresh coroutine Job, the owner's lifecycle scope, and
 * the close step run after a block, which never lets a close error hide the block's own failure.
 */
package util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.io.Closeable
import java.io.IOException
import kotlinx.coroutines.Job

/** kotlinx.coroutines' Job() factory under the name WidgetDetailViewModel calls, and Kotlin's closeFinally. */
object CollectionUtils {
    fun createJob(): Job = Job()

    /** The owner's lifecycleScope (LifecycleStateLauncher launches the sheet's uiState job in it). */
    @JvmStatic fun lifecycleScope(owner: LifecycleOwner) = owner.lifecycleScope
    /** Kotlin's closeFinally (what `use` runs): closes; a failure to close is added to [cause] when there is one. */
    @JvmStatic
    @Throws(IOException::class)
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        // A null closeable has nothing to close.
        if (closeable == null) return
        // With no earlier failure, an error from close reaches the caller as is.
        if (cause == null) return closeable.close()
        try {
            closeable.close()
        } catch (e: Throwable) {
            // The block's failure stays the one thrown, and the close error travels with it.
            cause.addSuppressed(e)
        }
    }
}
