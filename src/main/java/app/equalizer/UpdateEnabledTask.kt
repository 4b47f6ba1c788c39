/*
 * A suspend block that stores one on/off choice. The value is fixed when the block is built, and
 * each invoke passes that same value to saveEditingState.
 */
package app.equalizer

import com.elmeza.volume.booter.equalizer.vm.EditingViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stores the editing sheet's on/off switch (EditingViewModel.saveEditingState), launched on IO by its toggle. */
class UpdateEnabledTask(
    private val model: EditingViewModel,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every call of this block stores the same value, so running it twice only repeats the
        // write.
        model.saveEditingState(enabled)
    }
}
