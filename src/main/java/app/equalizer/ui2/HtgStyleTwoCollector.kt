/*
 * A suspending extension that the how-to guide's collector coroutine calls; it feeds every stored
 * theme id to ThemeStyler kind 9.
 */
package app.equalizer.ui2

import androidx.lifecycle.ViewModelProvider
import app.callbacks.ThemeStyler
import com.elmeza.volume.booter.equalizer.vm.MainViewModel

/**
 * Styles the how-to guide for every stored theme (THEME_ID) through ThemeStyler's kind 9: themes 6
 * to 10 change the background, theme 7 is light with dark markers and labels. Returns only when the
 * view's scope is cancelled.
 */
suspend fun HtgStyleTwoFragment.createHtgStyleTwoCollector() {
    // The provider is scoped to the fragment itself, not the activity, so this MainViewModel is a
    // separate instance from the one that activityViewModels gives other screens.
    val mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
    mainViewModel.themeId.collect(ThemeStyler(this, 9))
}
