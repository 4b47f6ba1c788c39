/*
 * Suspend block that runs SpeakerSheetRepeatBlock while the fragment's view lifecycle is at least
 * CREATED, restarting it whenever that state is re-entered.
 */
package app.equalizer.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class LifecycleCollectLambda(
    private val fragment: SpeakerSheetFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED, SpeakerSheetRepeatBlock(fragment))
    }
}
