package app.equalizer.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Runs the block whenever the view lifecycle is at least CREATED.
 */
suspend fun EqualizerFragment.CreatedLifecycleCollector() {
    // The block restarts every time the view lifecycle returns to CREATED, reloading settings each
    // time.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        viewModel.loadSettings()
    }
}
