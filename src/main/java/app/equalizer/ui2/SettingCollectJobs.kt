/*
 * Three jobs for the settings screen, each collecting one view-model flow and writing its values
 * onto the fragment.
 */
package app.equalizer.ui2

import androidx.core.content.ContextCompat
import com.elmeza.volume.booter.equalizer.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * InitJobsCoroutine's first job: the stored theme restyles the settings screen's background, as
 * ThemeStyler does for the controls screen (6 black, 7 white, 8 brick, 9 purple, 10 blue; the
 * others keep the layout's own).
 */
class ThemeStateCollector2(private val fragment: SettingFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.mainViewModel.stateFlow.collect { themeId ->
        val c = fragment.context ?: return@collect
        // For example, theme 8 gives the brick drawable, while theme 3 returns early and leaves
        // the current background in place.
        val background = when (themeId) {
            6 -> R.drawable.bg_gradient_black
            7 -> R.drawable.bg_gradient_white
            8 -> R.drawable.bg_brick
            9 -> R.drawable.bg_gradient_purple
            10 -> R.drawable.bg_blue
            else -> return@collect
        }
        fragment.binding.root.background = ContextCompat.getDrawable(c, background)
    }
}

/** InitJobsCoroutine's second job: the "Select app" row's control, the kind of source now playing. */
class ControlsCollector(private val fragment: SettingFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Each value replaces selectedSource, so the row reflects the latest source.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.sourcePlayingViewModel.source.collect { fragment.selectedSource = it }
}

/** InitJobsCoroutine's third job: the "Vibrate" row's control, the stored vibrate level (VIBRATE_LEVEL). */
class ControlsCollector2(private val fragment: SettingFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * A null level reads as 2.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.mainViewModel.repository.vibrateLevelFlow.collect { fragment.vibrateLevel = it ?: 2 }
}
