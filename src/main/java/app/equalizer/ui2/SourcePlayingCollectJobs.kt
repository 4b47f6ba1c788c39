/*
 * The partner-apps tab's two jobs. An extension applies each emitted theme id to the
 * SourceAdapter, and a block delegates to collectSourcePlayingState.
 */
package app.equalizer.ui2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** SyncCoroutine's first job (SourcePlayingCollector): the stored theme restyles the partner apps' rows (SourceAdapter mode 7). */
suspend fun SourcePlayingFragment.collectThemeRows() = mainViewModel.themeId.collect { theme ->
    adapter.setMode(theme)
    // A full rebind, so rows already on screen take the new mode.
    adapter.notifyDataSetChanged()
}

/** SyncCoroutine's second job: the found apps fill the list (collectSourcePlayingState). */
class SourcePlayingStateCollector(private val fragment: SourcePlayingFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.collectSourcePlayingState()
}
