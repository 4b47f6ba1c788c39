/*
 * A FlowCollector that forwards a non-null song list to AddActivity.showLibrary when its kind is
 * 1, and drops every other value.
 */
package app.callbacks

import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.ui.activity.AddActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the add screen's flow values. Kind 1 (the one collectAddActivityFragments passes) takes
 * the library's songs from mainViewModel.state and shows them; null, before the first load, is
 * skipped.
 */
class AddActivityEmitter(private val activity: AddActivity, private val kind: Int) : FlowCollector<List<Song>?> {
    override suspend fun emit(value: List<Song>?) {
        // Any other kind ignores every value, and a null list is skipped rather than shown as
        // empty.
        if (kind == 1 && value != null) activity.showLibrary(value)
    }
}
