/*
 * Handles taps on a search history entry, and kind decides the action. Kinds 0 and 1 show the
 * "inter_detail" interstitial and then run a callback that carries the entry. Any other kind
 * stores the tapped position and runs the search again for that entry through the view model.
 */
package app.equalizer.ui2

import app.datastore.TaggedFunction0
import com.elmeza.volume.booter.equalizer.data.model.entity.History

class SearchHistoryHandler(
    private val fragment: SearchFragment,
    private val kind: Int
) : (History, Int) -> Unit {
    override fun invoke(p1: History, p2: Int) {
        handleHistoryAction(p1, p2)
    }

    fun handleHistoryAction(history: History, position: Int) {
        when (kind) {
            // Both ad kinds do nothing when the fragment has no activity or adManager() returns
            // null. Kind 0 hands SearchActionCallback the activity as well as the entry; kind 1
            // passes a TaggedFunction0 of kind 3.
            0 -> fragment.activity?.let { activity ->
                fragment.adManager()?.let { adManager ->
                    adManager.showInterstitialAd(
                        activity, "inter_detail",
                        SearchActionCallback(fragment, history, activity, 1)
                    )
                }
            }
            1 -> fragment.activity?.let { activity ->
                fragment.adManager()?.let { adManager ->
                    adManager.showInterstitialAd(
                        activity, "inter_detail",
                        TaggedFunction0(fragment, 3, history) as () -> Unit
                    )
                }
            }
            else -> {
                // selectedPosition is updated before performSearch is called.
                fragment.selectedPosition = position
                fragment.searchViewModel.performSearch(history)
            }
        }
    }

}
