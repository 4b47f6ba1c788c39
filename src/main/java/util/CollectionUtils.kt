package util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job

/** kotlinx.coroutines' Job() factory under the name WidgetDetailViewModel calls. */
object CollectionUtils {
    fun createJob(): Job = Job()

    /** The owner's lifecycleScope (LifecycleStateLauncher launches the sheet's uiState job in it). */
    @JvmStatic fun lifecycleScope(owner: LifecycleOwner) = owner.lifecycleScope
}
