/*
 * Restarts an ObserveCoroutine block each time the fragment's view lifecycle reaches CREATED, and
 * cancels it when the view is destroyed.
 */
package app.equalizer.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

suspend fun ContactRingtoneFragment.collectLifecycle() {
    val CREATED = Lifecycle.State.CREATED
    @Suppress("UNCHECKED_CAST")
    this.getViewLifecycleOwner().lifecycle.repeatOnLifecycle(CREATED, ObserveCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
}
