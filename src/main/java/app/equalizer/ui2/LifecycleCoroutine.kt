/*
 * Awaits isLoading each time the view lifecycle reaches CREATED, suspending until the view is
 * destroyed.
 */
package app.equalizer.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun SeeAllFragment.collectLifecycle() = viewLifecycleOwner.lifecycle.repeatOnLifecycle(
        Lifecycle.State.CREATED
    ) { isLoading.await() }
