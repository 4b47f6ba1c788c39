package app.equalizer.ui2

import androidx.lifecycle.ViewModelProvider
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import state.SettingsState
import state.SleepTimerState

/**
 * What a settings row does once its interstitial is closed: kind 0 theme, 1 sleep timer, 2 how to
 * use, 3 privacy. The theme screen is SettingsFragment, which MainCallback pushes for SettingsState
 * (ThemeStyler styles it as the theme picker); the sleep timer has SleepTimerState; the how-to guide
 * has no state and is pushed on MainActivity's container as MainCallback pushes screens; no privacy
 * screen is in the tree, so that kind does nothing.
 */
class InterstitialAction(private val owner: SettingFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = owner.activity ?: return
        when (kind) {
            0 -> ViewModelProvider(activity)[MainViewModel::class.java].selectFragment(SettingsState)
            1 -> ViewModelProvider(activity)[MainViewModel::class.java].selectFragment(SleepTimerState)
            2 -> (activity as? MainActivity)?.run { addFragment(binding.d, HtgStyleTwoFragment()) }
            else -> Unit
        }
    }
}
