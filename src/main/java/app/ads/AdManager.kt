/*
 * Gathers what the widget gallery and the source screen need from an activity: interstitial
 * display, the activity's PlaylistViewModel and a list of preset equalizer bands. bands stays
 * empty until loadBands runs.
 */
package app.ads

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import coroutine.EqualizerToggleLogger

/**
 * A screen's view model (BaseFragment.viewModel): the widget gallery loads its equalizer bands here
 * (LifecycleCollector).
 */
class AdManager(val activity: Activity) {
    /** The built-in presets' bands the gallery's equalizer widgets carry; filled by [loadBands]. */
    val bands = ArrayList<Equalizer>()

    /** Shows the named interstitial; next runs once it is over or none was shown (CemAdManager). */
    fun showInterAdsAdmob(activity: Activity, name: String, next: () -> Unit) =
        ads.CemAdManager.showInterstitialAd(this, activity, name, next)

    /** The activity's playlists, as the source screen follows their edits (ResultCollector kind 1). */
    val playlistViewModel: PlaylistViewModel
        get() = ViewModelProvider(activity as ViewModelStoreOwner)[PlaylistViewModel::class.java]
    /**
     * These go through ViewModelProvider, which returns the activity's existing PlaylistViewModel;
     * an activity that is not a ViewModelStoreOwner makes the cast throw.
     */
    val playlistFlow get() = playlistViewModel.playlistFlow
    fun removeCachePlaylist(id: Long) = playlistViewModel.removeCachePlaylist(id)
    fun editCachePlaylist(id: Long, songs: List<Song>) = playlistViewModel.editCachePlaylist(id, songs)

    fun loadBands() {
        // Clearing first makes a second call replace the list instead of appending duplicates.
        bands.clear()
        EqualizerToggleLogger.getPresets().mapTo(bands) {
            // Bands 1 to 5 fill eq1 to eq5, band 6 becomes bass and band 7 virtualizer; every
            // entry gets id 0.
            Equalizer(0, eq1 = it.bands.band1, eq2 = it.bands.band2, eq3 = it.bands.band3, eq4 = it.bands.band4,
                eq5 = it.bands.band5, bass = it.bands.band6, virtualizer = it.bands.band7, name = it.displayName)
        }
    }
}
