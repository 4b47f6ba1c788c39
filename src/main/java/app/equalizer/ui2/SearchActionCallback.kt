/*
 * Opens a picked search result once the interstitial is done, taking the same path as a direct
 * pick.
 */
package app.equalizer.ui2

import androidx.fragment.app.FragmentActivity
import com.elmeza.volume.booter.equalizer.data.model.entity.History

/**
 * Runs after the search screen's "inter_detail" interstitial (SearchHistoryHandler kind 0): the
 * picked result is opened as after kind 1 (SearchFragment.openHistory).
 */
class SearchActionCallback(
    private val fragment: SearchFragment,
    private val history: History,
    private val activity: FragmentActivity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // history is captured when the callback is built, so the pick made before the ad is the
        // one that opens.
        SearchFragment.openHistory(fragment, history)
    }
}
