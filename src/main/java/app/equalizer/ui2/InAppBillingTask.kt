/*
 * Wraps the premium request in a suspending call that switches to the main thread before it
 * touches the activity or its view model.
 */
package app.equalizer.ui2

import androidx.lifecycle.ViewModelProvider
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.PremiumDialogState

/**
 * The settings screen's upgrade banner: opens the premium (in-app purchase) screen through the
 * activity's MainViewModel, as the other screens do.
 */
class InAppBillingTask(private val owner: SettingFragment) {
    /**
     * Runs on Dispatchers.Main, where the activity and view model provider are read. A detached
     * fragment, whose activity is null, makes the call return without doing anything.
     */
    suspend fun run() = withContext(Dispatchers.Main) {
        val activity = owner.activity ?: return@withContext
        ViewModelProvider(activity)[MainViewModel::class.java].selectFragment(PremiumDialogState)
    }
}
