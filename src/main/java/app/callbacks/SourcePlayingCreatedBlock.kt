/*
 * A suspend block the source screen runs at CREATED. It only passes the activity to
 * SourcePlayingStateCollector and returns when that call does.
 */
package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.SourcePlayingActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The source screen's work at CREATED: the stored theme restyles its tabs (SourcePlayingStateCollector). */
class SourcePlayingCreatedBlock(
    private val activity: SourcePlayingActivity,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SourcePlayingStateCollector(activity)
    }
}
