/*
 * Runs TaskQueue(thisRef) whenever the view lifecycle reaches CREATED, and cancels it when the
 * view is destroyed.
 */
package app.equalizer.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun collectViewCreated(thisRef: HomeFragment2) {
    thisRef.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
        Lifecycle.State.CREATED, TaskQueue(thisRef)
    )
}
