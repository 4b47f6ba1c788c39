package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/** AndroidX's repeatOnLifecycle as the activities' start-up coroutines call it. */
object FeatureFlags {
    /** Runs the block each time the lifecycle reaches the state, and cancels it when it falls below. */
    @JvmStatic
    suspend fun repeatOnState(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
        lifecycle.repeatOnLifecycle(state, block)
}
