/*
 * A coroutine block that collects the fragment's viewModel.equalizerState and hands each value to
 * a ThemeStyler made with mode 3. The constructor with a continuation ignores that argument, and
 * invoke suspends until collection ends.
 */
package app.equalizer.ui

import app.callbacks.ThemeStyler
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class EqualizerStateCollector (private val equalizerFragment: EqualizerFragment) : suspend (CoroutineScope) -> Unit {
    /** The form SettingsCollectorStarter launches as a coroutine block. */
    constructor(equalizerFragment: EqualizerFragment, continuation: Continuation<*>?) : this(equalizerFragment)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        equalizerFragment.viewModel.equalizerState.collect(
            ThemeStyler(
                equalizerFragment,
                3
            )
        )
    }
}
