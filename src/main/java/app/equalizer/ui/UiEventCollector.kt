package app.equalizer.ui

// Forwards the view model's events to the host's handler; the collection never completes.
suspend fun ViewModelHost.collectUiEvents() {
	// Handler kind 0 takes events; kind 1 takes state.
	masterControl.events.collect(EventHandler(this, 0))
}
