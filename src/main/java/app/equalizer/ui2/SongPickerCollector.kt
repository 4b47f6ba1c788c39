/*
 * Two suspend blocks, each collecting one of a SongPickerFragment's view-model flows into a
 * ResultCollector2 whose kind number selects how the values are applied. The continuation
 * arguments are ignored. Each invoke suspends for as long as its flow is collected.
 */
package app.equalizer.ui2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Collects the picks' edits into the song picker's ResultCollector2 kind 1 (ProfileCoroutine). */
class SongPickerCollector(private val owner: SongPickerFragment, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.playlistViewModel.uiState.collect(ResultCollector2(owner, 1))
    }
}

/** Collects the stored theme into the song picker's ResultCollector2 kind 0 (ProfileCoroutine). */
class MainStateCollector4(private val owner: SongPickerFragment, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.mainViewModel.themeFlow.collect(ResultCollector2(owner, 0))
    }
}
