package actions

import app.equalizer.ui2.SearchFragment
import com.elmeza.volume.booter.equalizer.data.model.entity.History

/**
 * Runs after the search screen's "inter_detail" interstitial (SearchHistoryHandler kind 1): tag 3
 * opens the picked result, as the first commit's TaggedFunction0 tag 3 does
 * (SearchFragment.openHistory).
 */
class FragmentAction(val payload: SearchFragment, val tag: Int, val extra: History) : () -> Unit {
    override fun invoke() {
        SearchFragment.openHistory(payload, extra)
    }
}
