package app.equalizer.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Runs the fragment's block against its view lifecycle in the CREATED state.
suspend fun LifecycleFragment.collectLifecycle() {
	// Bound to the view lifecycle, so the block stops when the view is destroyed and restarts when
	// it is recreated.
	viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED, LifecycleBlock(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}
