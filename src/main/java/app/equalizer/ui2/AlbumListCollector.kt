/*
 * Feeds each stored theme to the all-songs screen; collect suspends until the flow ends or the
 * launching scope is cancelled.
 */
package app.equalizer.ui2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Collects the stored theme into the all-songs screen's SongListObserver kind 0 (LaunchPairCoroutine). */
class AlbumListCollector(private val fragment: AlbumsFragment, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mainViewModel.themeFlow.collect(SongListObserver(fragment, 0))
    }
}
