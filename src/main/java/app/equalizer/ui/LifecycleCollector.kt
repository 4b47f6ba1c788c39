package app.equalizer.ui

import androidx.lifecycle.Lifecycle
import q9.FeatureFlags

/**
 * Hands [CreatedStateCollector] to the fragment's view lifecycle with the CREATED state.
 */
class LifecycleCollector(val fragment: EditingSheetFragment) {

    suspend fun invokeSuspend(): kotlin.Unit {
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        // The collector runs while the view lifecycle is at least CREATED, so it tracks the view
        // rather than the fragment.
        FeatureFlags.repeatOnLifecycle(
            lifecycle,
            Lifecycle.State.CREATED,
            CreatedStateCollector(fragment, null)
        )
        // Completes only once the repeat call returns.
        return kotlin.Unit
    }

}
