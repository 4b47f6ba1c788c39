/*
 * Small helpers for the checked-list screens. One stores an adapter's row callback; the other
 * loads the stored vibrate level and shows it checked.
 */
package app.equalizer.ui

import androidx.lifecycle.ViewModelProvider
import app.adapter.PlaylistAdapter
import com.elmeza.volume.booter.equalizer.data.model.entity.ItemChecked
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import kotlinx.coroutines.flow.first

/** Sets the row callback the adapter's rows call with the tapped item and its position. */
fun PlaylistAdapter.setClickListener(listener: (Any?, Any?) -> Unit) {
    // Replaces any earlier callback; only the latest one is called.
    clickListener = listener
}

/**
 * On the vibrate list (TITLE "VIBRATE") shows the modes with the stored VIBRATE_LEVEL checked;
 * nothing stored reads as 2 (silent), as on the Equalizer tab. Other titles show nothing here (the
 * language list is filled in onCreateView).
 */
suspend fun EqualizerFragment.showVibrateModes(modes: ArrayList<ItemChecked>) {
    // Missing arguments read as null, which is not VIBRATE, so nothing is shown.
    if (arguments?.getString(EqualizerFragment.KEY_TITLE) != EqualizerFragment.VIBRATE) return
    // This is the activity-scoped MainViewModel shared with the activity's other fragments, and
    // requireActivity throws if the fragment is not attached. first suspends until the level flow
    // emits once.
    val level = ViewModelProvider(requireActivity())[MainViewModel::class.java].repository.vibrateLevelFlow.first() ?: 2
    showCheckedItems(level, modes)
}
