/*
 * A suspend function object that, when invoked, gets the activity's MainViewModel and collects
 * fragmentsFlow for as long as the calling coroutine runs. Each PremiumDialogState it sees adds a
 * fragment made by MediaLoaderFactory.newTypeFragment with "REMOVE" into the fragmentSource
 * container; other states are ignored.
 */
package app.callbacks

import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.equalizer.ui2.MediaLoaderFactory
import com.elmeza.volume.booter.equalizer.ui.activity.SourcePlayingActivity
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import state.PremiumDialogState

/**
 * The source screen's other block at CREATED: its MainViewModel's screen states; the premium
 * state (the Wi-Fi quota is used up) opens the premium screen over the tabs.
 */
class HomeFragment(
    private val activity: SourcePlayingActivity,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // ViewModelProvider keyed on the activity returns the activity-scoped instance, so this
        // shares state with other code that uses the same owner.
        val mainViewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        mainViewModel.fragmentsFlow.collect { state ->
            if (state is PremiumDialogState) {
                // A fresh fragment is created on each matching emission, and the cast requires
                // fragmentSource to be a FrameLayout.
                activity.addFragment(activity.binding.fragmentSource as FrameLayout, MediaLoaderFactory.newTypeFragment("REMOVE"))
            }
        }
    }
}
