package app.equalizer.ui2

import androidx.lifecycle.ViewModelProvider
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import state.SleepTimerState

/**
 * What a settings row does once its interstitial is closed: kind 0 theme, 1 sleep timer, 2 how to
 * use, 3 privacy. Only the sleep timer has a state MainViewModel knows (SleepTimerState); the
 * how-to guide has none and is pushed on MainActivity's container as MainCallback pushes screens;
 * the theme and privacy screens are not in the build, so those kinds do nothing yet.
 */
class InterstitialAction(private val owner: SettingFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = owner.activity ?: return
        when (kind) {
            1 -> ViewModelProvider(activity)[MainViewModel::class.java].selectFragment(SleepTimerState)
            2 -> (activity as? MainActivity)?.run { addFragment(binding.d, HtgStyleTwoFragment()) }
            else -> Unit
        }
    }
}
