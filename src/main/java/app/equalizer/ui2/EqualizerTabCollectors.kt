/*
 * Each block reads its flow from the fragment's view models or settings only when invoked, then
 * suspends in collect until the launching scope is cancelled. The fragment's view models must be
 * reachable by then, and every value is routed through one collector type, told apart only by its
 * kind number.
 */
package app.equalizer.ui2

import app.ui.getSettings
import datastore.TransformedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation

/*
 * The Equalizer tab's collectors that StartupCoroutine launches; each hands one flow to
 * EqualizerFragmentCollector (ThemeApplier.kt) under the kind that handles it.
 */

/** The stored theme (kind 0). */
class ThemeCollector(private val fragment: EqualizerFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * themeId is read through mainViewModel, so each new theme reaches kind 0 as it is emitted.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.mainViewModel.themeId.collect(EqualizerFragmentCollector(fragment, 0))
}

/** The stored power, IS_EQ_ON, on while nothing is stored (kind 1). */
class SettingsCollector(private val fragment: EqualizerFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * requireContext throws if the fragment is detached, so this block must run while the fragment
     * is attached.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        TransformedFlow(getSettings(fragment.requireContext()).data, 7).collect(EqualizerFragmentCollector(fragment, 1))
}

/** The selected preset's position in the list (kind 2). */
class PresetCollector(private val fragment: EqualizerFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * filterNotNull drops an empty selection; indexOfFirst matches by name and gives -1 when eqs
     * holds no preset of that name.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.equalizerViewModel.selectedFlow.filterNotNull()
            .map { selected -> fragment.eqs.indexOfFirst { it.name == selected.name } }
            .collect(EqualizerFragmentCollector(fragment, 2))
}

/** The outcome of a preset add, rename or delete (kind 3). */
class QueueCollector(private val fragment: EqualizerFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * filterNotNull skips null results, so kind 3 only sees an actual outcome.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.equalizerViewModel.dataResult.filterNotNull().collect(EqualizerFragmentCollector(fragment, 3))
}

/** A preset picked for the tab elsewhere (kind 4). */
class PlaybackCollector(private val fragment: EqualizerFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.mainViewModel.pickedEqualizer.collect(EqualizerFragmentCollector(fragment, 4))
}

/** The selected preset's bass strength in percent (kind 5). */
class BassCollector(private val fragment: EqualizerFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Integer division by ten: a stored bass of 1000 gives 100, and 555 gives 55.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.equalizerViewModel.selectedFlow.filterNotNull().map { it.bass / 10 }
            .collect(EqualizerFragmentCollector(fragment, 5))
}
