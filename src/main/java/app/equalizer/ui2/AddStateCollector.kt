/*
 * Receives each outcome the flow emits and reacts only to Added and Failed; every other value is
 * ignored.
 */
package app.equalizer.ui2

import android.widget.Toast
import com.elmeza.volume.booter.equalizer.R
import kotlinx.coroutines.flow.FlowCollector
import songstate.Added
import songstate.Failed

/**
 * The playlist adds' outcomes (PlaylistViewModel.itemsFlow) for the video picker (StateFlowCollectJob,
 * kind 1): an added song leaves the picked ones, a failed add shows the common error.
 */
class AddStateCollector(private val fragment: AddFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Added removes every picked song with that song's id, duplicates included. Without a
        // context, as after the fragment detaches, a failure shows nothing.
        when (value) {
            is Added -> fragment.selectedSongs.removeAll { it.id == value.song.id }
            is Failed -> fragment.context?.let { Toast.makeText(it, it.getString(R.string.common_error), Toast.LENGTH_SHORT).show() }
        }
    }
}
