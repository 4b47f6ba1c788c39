package actions

import app.datastore.TaggedFunction0
import app.equalizer.ui2.SearchFragment
import com.elmeza.volume.booter.equalizer.data.model.entity.History

/**
 * Runs after the search screen's "inter_detail" interstitial (SearchHistoryHandler kind 1): the first
 * commit's TaggedFunction0 with the same tag opens the picked result (tag 3, SearchFragment.openHistory).
 * The interstitial takes a `() -> Unit`, TaggedFunction0 is a `() -> Any?`.
 */
class FragmentAction(val payload: SearchFragment, val tag: Int, val extra: History) : () -> Unit {
    override fun invoke() {
        TaggedFunction0(payload, tag, extra).invoke()
    }
}
