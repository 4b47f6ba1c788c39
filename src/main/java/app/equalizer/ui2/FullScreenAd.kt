/*
 * Suspends in collect for as long as the launching scope lives, handing each theme id from
 * viewModel3 to the styler, so the screen restyles on every theme change.
 */
package app.equalizer.ui2

import app.callbacks.ThemeStyler
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The customize screen's theme collector that StartLoaderCoroutine launches: the stored theme goes
 * to ThemeStyler kind 5, which restyles the screen, for as long as the view lives.
 */
class FullScreenAd(private val fragment: SeeAllFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel3.themeId.collect(ThemeStyler(fragment, 5))
    }
}
