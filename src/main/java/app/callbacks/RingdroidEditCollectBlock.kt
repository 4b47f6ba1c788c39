/*
 * Starts the ring editor's four collections as sibling coroutines under the lifecycle-bound scope.
 * It also gives Kotlin callers an owner's lifecycle under its Java getter name.
 */
package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.RingdroidEditActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The editor's work while CREATED: it collects the theme (RingdroidEditStartCollector), the file
 * load result, the save path and the save result, each in its own coroutine.
 */
class RingdroidEditCollectBlock(private val activity: RingdroidEditActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each collection gets its own child coroutine, so one that stays suspended never holds
        // back the next. As children of scope they are all cancelled with it, and invoke returns
        // as soon as all four are launched.
        scope.launch { RingdroidEditStartCollector(activity)(this) }
        scope.launch { activity.collectLoadingState() }
        scope.launch { activity.collectPlaybackState() }
        scope.launch { activity.collectMarkerState() }
    }
}

/** An activity's lifecycle by its Java getter's name, the form the *LifecycleLauncher files call. */
internal fun androidx.lifecycle.LifecycleOwner.getLifecycle(): androidx.lifecycle.Lifecycle = lifecycle
