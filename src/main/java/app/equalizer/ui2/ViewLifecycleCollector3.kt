/*
 * Each time the view reaches CREATED, starts the workers unless isStartup is already set.
 */
package app.equalizer.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun MusicFragment.repeatWhenCreated() = viewLifecycleOwner.lifecycle.repeatOnLifecycle(
    Lifecycle.State.CREATED
) { if (!isStartup) startWorkers() }
