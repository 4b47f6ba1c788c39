/*
 * Drives the add-songs flow under Robolectric. A playlist row is stored and opened from the Music
 * tab. The detail's menu popup then sends an intent, and AddActivity is built by hand from that
 * recorded intent. The songs picked there are checked in two places: the detail's adapter and the
 * database's playlist tables. The database comes from the test application's Hilt component, so it
 * is the one the screens read. openDetail must run before openAddScreen, because the add screen
 * reads the main controller and the playlist that openDetail sets.
 */
package app.equalizer.ui2

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import ads.CemAdManager
import app.setup.AppComponents
import com.bumptech.glide.c_2
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.entity.PlaylistEntity
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.ui.activity.AddActivity
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Adding songs to a playlist: the detail's "Add songs" opens AddActivity, whose picks land in the playlist. */
@RunWith(RobolectricTestRunner::class)
class AddSongsToPlaylistTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The test application holds the Hilt component; casting its generated component to
     * AppComponents reaches the same providers the app injects, so rows written here are the rows
     * the screens load.
     */
    private val components = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponents
    /**
     * A getter, so every access asks the repository provider again instead of keeping a value
     * taken when the test instance was built.
     */
    private val database get() = components.localDataRepositoryProvider.get().database
    /**
     * Set by openDetail, paused and stopped by openAddScreen, and restarted by the first test, so
     * its lifecycle spans both activities.
     */
    private lateinit var main: ActivityController<MainActivity>
    private lateinit var playlist: Playlist

    /**
     * Twenty main-looper passes with 20 ms real sleeps between them, about 400 ms of wall time, so
     * work finished on background threads has time to post back before the next pass.
     */
    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Before
    fun startAsTheSplashLeavesIt() {
        createBoundPlayerService()
        // A fresh CemAdManager replaces the static instance before any activity starts, so no ad
        // state carries over from an earlier test.
        CemAdManager.instance = CemAdManager(context)
    }

    /** A library song, stored the way the media scan stores it (playlist -5555). */
    private fun librarySong(id: Long, name: String) = Song(
        id = id, name = name, path = "/music/$name.mp3", mimeType = "audio/mpeg", album = "Album", artist = "Artist",
        timestamp = id, duration = 60000L, albumId = 1L, artistId = 1L, playlistId = -5555L, listPlaylist = mutableListOf(),
        isVideo = false, eqName = ""
    ).also { database.songDao().insertSong(c_2.g(it)) }

    /** MainActivity with the detail of playlist "Road", opened from its row on the Music tab. */
    private fun openDetail(): PlaylistDetailFragment {
        // The id returned by addPlaylist is the one every later count and lookup uses.
        val id = database.playlistDao().addPlaylist(PlaylistEntity(0L, "Road", 0, false))
        // setup() creates, starts, resumes and makes the activity visible, so the Music tab is
        // laid out before the row is tapped.
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        playlist = Playlist(id, "Road", 0, false)
        tapPlaylistOnMusicTab(activity, "Road", ::idle)
        // single() fails the test if the tap opened no detail or more than one.
        return activity.supportFragmentManager.fragments.filterIsInstance<PlaylistDetailFragment>().single()
    }

    /** The detail's menu, then its "Add songs" row; AddActivity started from the intent the detail sent. */
    private fun openAddScreen(fragment: PlaylistDetailFragment): AddActivity {
        // The toolbar's right icon opens a popup window; the shadow application keeps it as the
        // latest popup, which is how its Add songs row is found below.
        fragment.binding.toolbar.imgRight.performClick()
        idle()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<android.view.View>(R.id.layoutAddSong)!!.performClick()
        idle()
        // Robolectric records started activities instead of launching them; nextStartedActivity
        // removes the intent from that record, so it can be read only once.
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(AddActivity::class.java.name, intent.component!!.className)
        // Main is taken to stopped, as it would be with another activity in front; the first test
        // brings it back with restart().
        main.pause().stop()
        // Building AddActivity from the recorded intent keeps every extra the detail put into it.
        val add = Robolectric.buildActivity(AddActivity::class.java, intent).setup().get()
        idle()
        // The shadow clock moves on a second here and after each tap, keeping taps well apart in
        // shadow time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        return add
    }

    /**
     * Names in adapter order; the !! fails the test on a null entry.
     */
    private fun offered(add: AddActivity) = add.adapter.songs.map { it!!.song.name }

    private fun tapRow(add: AddActivity, position: Int) {
        add.binding.rcvSong.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    }

    @Test
    fun twoPickedSongsAreAddedAndTheDetailListsThem() {
        librarySong(1L, "Dawn"); librarySong(2L, "Dusk"); librarySong(3L, "Noon")
        val fragment = openDetail()
        val add = openAddScreen(fragment)
        // Offered newest first: timestamps equal the ids, so Noon (3), Dusk (2), Dawn (1).
        assertEquals(listOf("Noon", "Dusk", "Dawn"), offered(add))

        // Rows 1 and 2 are Dusk and Dawn, the two songs expected in the playlist afterwards.
        tapRow(add, 1)
        tapRow(add, 2)
        add.binding.toolbar.imgRight.performClick()
        idle()
        assertTrue(add.isFinishing)

        // Resuming main lets the detail refresh; the adapter is compared as a set, so only
        // membership is checked, not order.
        main.restart().resume()
        idle()
        assertEquals(setOf("Dusk", "Dawn"), fragment.songAdapter.songs.map { it!!.name }.toSet())
        // Both the linked-song count and the playlist row's stored amountSong must read 2, so the
        // add also updates the count column.
        assertEquals(2, database.playlistDao().countSongsInPlaylist(playlist.id))
        assertEquals(2, database.playlistDao().getPlaylist(playlist.id)!!.amountSong)
    }

    @Test
    fun songsAlreadyInThePlaylistAreNotOfferedAndNothingPickedAddsNothing() {
        val dawn = librarySong(1L, "Dawn"); librarySong(2L, "Dusk")
        val fragment = openDetail()
        val playlistViewModel = ViewModelProvider(main.get())[PlaylistViewModel::class.java]
        // Dawn is linked through the activity's PlaylistViewModel, with playlistId and
        // listPlaylist both set to the playlist, before the add screen opens.
        playlistViewModel.addSongToPlaylist(dawn.copy(playlistId = playlist.id, listPlaylist = mutableListOf(playlist.id)))
        idle()
        val add = openAddScreen(fragment)
        // Dawn is already linked, so only Dusk is offered.
        assertEquals(listOf("Dusk"), offered(add))

        // Confirming with nothing picked still finishes the screen and leaves the count at the one
        // song added above.
        add.binding.toolbar.imgRight.performClick()
        idle()
        assertTrue(add.isFinishing)
        assertEquals(1, database.playlistDao().countSongsInPlaylist(playlist.id))
    }
}
