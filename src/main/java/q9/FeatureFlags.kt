package q9

import androidx.lifecycle.repeatOnLifecycle

/** App switches read by the views. */
object FeatureFlags {
    /** AndroidX repeatOnLifecycle: runs the block each time the lifecycle reaches the state. */
    @JvmStatic
    suspend fun repeatOnLifecycle(
        lifecycle: androidx.lifecycle.Lifecycle,
        state: androidx.lifecycle.Lifecycle.State,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit
    ) = lifecycle.repeatOnLifecycle(state, block)

    /** When on, a level meter whose bars all read the same shows random silence levels instead. */
    @JvmField
    var simulateLevels = true

    /** The sleep timer's value the main screen re-applies after a source change; -1 while none is set. */
    @JvmField
    var timerValue = -1
}
