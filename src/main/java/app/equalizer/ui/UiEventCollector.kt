package app.equalizer.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Forwards the view model's events to the host's handler; the collection never completes.
suspend fun ViewModelHost.collectUiEvents() {
	// Handler kind 0 takes events; kind 1 takes state.
	masterControl.events.collect(EventHandler(this, 0))
}

/** The coroutine block PlayerStateLauncher launches for collectUiEvents. */
class UiEventCollector(private val host: ViewModelHost, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) = host.collectUiEvents()
}
