package app.equalizer.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Forwards the view model's state to the host's handler.
suspend fun ViewModelHost.collectState() {
	// Uses the same handler class as events, with kind 1.
	masterControl.state.collect(EventHandler(this, 1))
}

/** The coroutine block PlayerStateLauncher launches for collectState. */
class StateCollector(private val host: ViewModelHost, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) = host.collectState()
}
