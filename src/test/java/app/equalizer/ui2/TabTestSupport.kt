/*
 * Top-level helpers that the tab tests share. One gives Robolectric a created player service whose
 * binder answers MainActivity's bindService. The others move a built MainActivity to the Music tab
 * and open a playlist from its list. Each helper runs the caller's own idle function after the tab
 * switch or tap, then advances the shadow clock a second so the next tap is accepted.
 */
package app.equalizer.ui2

import android.content.ComponentName
import android.content.Intent
import android.view.View.MeasureSpec
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Android creates the player service that the tabs bind; Robolectric needs it created and its
 * binder handed to bindService.
 */
fun createBoundPlayerService(): ServiceController<VolumeBoosterService> {
    val application = RuntimeEnvironment.getApplication()
    val intent = Intent(application, VolumeBoosterService::class.java)
    // create() runs the service's onCreate before its onBind is asked for the binder.
    val controller = Robolectric.buildService(VolumeBoosterService::class.java, intent).create()
    // From here on, any bindService for this component gets this binder.
    shadowOf(application).setComponentNameAndServiceForBindService(
        ComponentName(application, VolumeBoosterService::class.java), controller.get().onBind(intent)
    )
    return controller
}

/** Selects the Music tab (page 3) and taps the playlist's row in its playlist list, as a user opens its detail. */
fun tapPlaylistOnMusicTab(activity: MainActivity, name: String, idle: () -> Unit) {
    val music = openMusicTab(activity, idle)
    // Every item is cast to Playlist, and a name that isn't listed gives -1, so the tap below then
    // fails.
    val position = music.songAdapter.items.indexOfFirst { (it as Playlist).name == name }
    val list = music.binding.rcvPlayList
    list.scrollToPosition(position)
    // Measures and lays out the list by hand at 1080 by 400 pixels, so the scrolled-to row has a
    // view holder before the lookup.
    list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 400)
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    idle()
    // A second run lets work posted during the first one finish.
    idle()
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
}

/** Selects the Music tab (page 3); its buttons drop taps within 500 ms of the last one. */
fun openMusicTab(activity: MainActivity, idle: () -> Unit): MusicFragment {
    activity.binding.o.getTabAt(3)!!.select()
    idle()
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    return activity.supportFragmentManager.fragments.filterIsInstance<MusicFragment>().single()
}
