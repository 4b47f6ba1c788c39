package app.equalizer.ui

// Forwards the view model's state to the host's handler.
suspend fun ViewModelHost.collectState() {
	// Uses the same handler class as events, with kind 1.
	masterControl.state.collect(EventHandler(this, 1))
}
