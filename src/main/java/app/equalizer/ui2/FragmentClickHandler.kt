/*
 * Handles clicks on the home screen as a one-argument function, and kind decides what a click
 * does. Kind 0 shows the "inter_back" interstitial and passes control to an ActivityCallback. Any
 * other kind reads the argument as an AppInstalled and matches its name against four localized
 * labels. On a match it shows the "inter_detail" interstitial with an InstalledAppAction that
 * carries that label's index.
 */
package app.equalizer.ui2

import com.elmeza.volume.booter.equalizer.data.model.entity.AppInstalled
import com.elmeza.volume.booter.equalizer.R

class FragmentClickHandler(
    private val fragment: HomeFragment2,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(kind) {
            // Nothing happens when the fragment has no activity or adManager() returns null.
            0 -> {
                fragment.activity?.let { activity ->
                    fragment.adManager()?.let { adManager ->
                        adManager.showInterstitialAd(activity, "inter_back", ActivityCallback(activity, 3))
                    }
                }
            }
            else -> {
                // The cast throws when the argument is null or is not an AppInstalled.
                val appInstalled = p1 as AppInstalled
                fragment.activity?.let { activity ->
                    when(appInstalled.appName) {
                        fragment.getString(R.string.music_library) -> {
                            fragment.adManager()?.showInterstitialAd(activity, "inter_detail", InstalledAppAction(fragment, 0))
                        }
                        fragment.getString(R.string.dropbox) -> {
                            fragment.adManager()?.showInterstitialAd(activity, "inter_detail", InstalledAppAction(fragment, 1))
                        }
                        fragment.getString(R.string.wifi_transfer) -> {
                            fragment.adManager()?.showInterstitialAd(activity, "inter_detail", InstalledAppAction(fragment, 2))
                        }
                        fragment.getString(R.string.video) -> {
                            fragment.adManager()?.showInterstitialAd(activity, "inter_detail", InstalledAppAction(fragment, 3))
                        }
                    }
                }
            }
        }
    }
}
