/*
 * Runs the block from BandsCoroutine while the playlist screen's view lifecycle is at least
 * CREATED, and suspends until that lifecycle is destroyed.
 */
package app.equalizer.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun PlaylistFragment.ViewLifecycleCollector2() {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED, BandsCoroutine(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}
