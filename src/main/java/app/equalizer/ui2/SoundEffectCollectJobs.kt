/*
 * Two suspend blocks for the Effects tab, each suspending for the life of one collection. The
 * first runs ThemeStateCollector's own collect; the second feeds soundEffectState into a
 * PowerThemeCollector of kind 1. Neither uses the scope or continuation it is given.
 */
package app.equalizer.ui2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The Effects tab's first collector (PairSyncJob): the stored theme into soundMode (ThemeStateCollector). */
class SoundEffectFirstCollectJob(private val fragment: SoundEffectFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ThemeStateCollector(fragment).collect()
}

/** The Effects tab's second collector (PairSyncJob): the effects switch's state onto the tab's views (PowerThemeCollector 1). */
class SoundEffectSecondCollectJob(private val fragment: SoundEffectFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.mainViewModel.soundEffectState.collect(PowerThemeCollector(fragment, 1))
}
