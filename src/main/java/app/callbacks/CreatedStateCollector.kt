/*
 * Starts eight collectors of the main screen as sibling coroutines and suspends until all of them
 * finish or the scope is cancelled.
 */
package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** The main screen's collectors (MainCallback modes 0-7), each in its own coroutine, until the lifecycle leaves CREATED. */
suspend fun CreatedStateCollector(activity: MainActivity) {
    // coroutineScope returns only after every launched child completes; a failure in one child
    // cancels the others and is rethrown to the caller.
    coroutineScope {
        launch { collectMainPreviewState(activity) }
        launch(block = MainFlowCollector(activity))
        launch(block = MainStateCollector(activity))
        launch(block = MainActivityCollector(activity))
        launch { activity.collectSavedOption() }
        launch { activity.collectRecentState() }
        launch { activity.collectStateUpdates() }
        launch { activity.collectEventUpdates() }
    }
}
