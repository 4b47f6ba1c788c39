/*
 * Drives SongPickerFragment inside a real MainActivity under Robolectric, with songs written
 * straight into the app's database through the Hilt component. Each test seeds rows, then pushes
 * the picker with an IS_ADD argument. It waits until the picker's adapter holds the expected row
 * count, then taps rows through the RecyclerView and checks what the picker started, selected or
 * wrote. Without IS_ADD set, a tap plays the song by restarting MainActivity. With it set, taps
 * toggle a selection that the toolbar's right button saves into the playlist held by
 * PlaylistViewModel.selectedPlaylist, so that value must be set before the picker opens.
 */
package app.equalizer.ui2

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import ads.CemAdManager
import app.setup.AppComponents
import com.bumptech.glide.c_2
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.entity.PlaylistEntity
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import com.google.gson.Gson
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The song picker, pushed on MainActivity with the IS_ADD argument its opener gives it. */
@RunWith(RobolectricTestRunner::class)
class SongPickerFragmentTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The test application is Hilt-generated, so its component can be cast to AppComponents to
     * reach the app's providers without injecting into the test.
     */
    private val components = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponents
    /**
     * A getter, so the repository is asked of the provider on each use rather than once at
     * construction.
     */
    private val database get() = components.localDataRepositoryProvider.get().database
    private lateinit var activity: MainActivity

    /**
     * Runs the main looper and sleeps 20 ms per pass so background work can post back. It stops
     * once the condition holds or after 5 s of wall time. On timeout it returns quietly, leaving
     * the failure to the next assertion. With the default condition it always runs the full 5 s,
     * about 250 passes.
     */
    private fun idleUntil(condition: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!condition() && System.currentTimeMillis() < deadline)
        // Moves the shadow clock a second forward after every wait, so a following tap never falls
        // within a short interval of the last one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    }

    @Before
    fun startMainActivity() {
        // The ad manager is installed before MainActivity is built, as the splash would leave it.
        CemAdManager.instance = CemAdManager(context)
        // Registers the player service's binder first, so MainActivity's bindService connects
        // during setup.
        createBoundPlayerService()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil()
    }

    /** A library song, stored the way the media scan stores it (playlist -5555). */
    private fun librarySong(id: Long, name: String) = Song(
        id = id, name = name, path = "/music/$name.mp3", mimeType = "audio/mpeg", album = "Album", artist = "Artist",
        timestamp = id, duration = 60000L, albumId = 1L, artistId = 1L, playlistId = -5555L, listPlaylist = mutableListOf(),
        isVideo = false, eqName = ""
    ).also { database.songDao().insertSong(c_2.g(it)) }

    /**
     * Null when no picker is attached, which the closing tests wait for; also null if more than
     * one were attached.
     */
    private fun picker() = activity.supportFragmentManager.fragments.filterIsInstance<SongPickerFragment>().singleOrNull()

    private fun openPicker(isAdd: Boolean, rows: Int): SongPickerFragment {
        // Pushes a fresh picker on each call; IS_ADD is the only argument it gets.
        activity.addFragment(activity.binding.d, SongPickerFragment().apply { arguments = bundleOf("IS_ADD" to isAdd) })
        // The count must match exactly. For example, 101 stored songs give 100 rows at first, so
        // asking for 101 here would only wait out the full 5 s.
        idleUntil { picker()?.adapter?.itemCount == rows }
        return picker()!!
    }

    /**
     * Compares names as a set, so row order doesn't matter; entries are nullable in the adapter's
     * list, and a null one here throws.
     */
    private fun offered(fragment: SongPickerFragment) = fragment.adapter.songs.map { it!!.song.name }.toSet()

    private fun tapRow(fragment: SongPickerFragment, name: String) {
        // A name that isn't offered gives -1, and the view-holder lookup below then fails with a
        // null-pointer error.
        val position = fragment.adapter.songs.indexOfFirst { it!!.song.name == name }
        // Scrolling first lets the row be laid out and given a view holder even when it starts off
        // screen; the idle lets that layout run.
        fragment.binding.sourceList.scrollToPosition(position)
        idleUntil()
        fragment.binding.sourceList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleUntil()
    }

    @Test
    fun tappingALibrarySongHandsItToMainActivityToPlay() {
        librarySong(1L, "Dawn"); librarySong(2L, "Dusk")
        val fragment = openPicker(isAdd = false, rows = 2)
        assertEquals(setOf("Dawn", "Dusk"), offered(fragment))
        // The progress bar is gone once the first page has loaded.
        assertEquals(android.view.View.GONE, fragment.binding.progressBar.visibility)

        tapRow(fragment, "Dusk")

        // In play mode the tap starts an activity instead of selecting the row.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // Masks the flags, so the check holds whatever other flags are set alongside
        // FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // The song travels as Gson JSON in the ACTION_PLAY_MUSIC extra; parsing it back and
        // comparing the name shows that the tapped row was sent, not the first one.
        assertEquals("Dusk", Gson().fromJson(intent.getStringExtra("ACTION_PLAY_MUSIC"), Song::class.java).name)
        // The current MainActivity finishes after handing the song over.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aHundredLibrarySongsAreOfferedThenTheRestNearTheEnd() {
        // 101 songs are one more than the first page holds.
        for (i in 1L..101L) librarySong(i, "Song$i")
        val fragment = openPicker(isAdd = false, rows = 100)
        // A full 5 s wait with no scrolling shows that the 101st song doesn't arrive by itself.
        idleUntil()
        assertEquals(100, fragment.adapter.itemCount)

        // Scrolled to its end, the list asks for the next songs (LoadingState), which come 3 s later (LoadMoreTask).
        fragment.binding.sourceList.scrollBy(0, 1_000_000)
        // Runs the looper tasks posted for the next 3 s, which covers the delayed load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        idleUntil { fragment.adapter.itemCount == 101 }
        assertEquals((1L..101L).map { "Song$it" }.toSet(), offered(fragment))
        assertEquals(101, fragment.adapter.itemCount)
    }

    @Test
    fun pickedSongsGoToTheSelectedPlaylistAndThePickerCloses() {
        val dawn = librarySong(1L, "Dawn"); librarySong(2L, "Dusk"); librarySong(3L, "Noon")
        // The returned row id keys both the playlist's songs and selectedPlaylist below.
        val id = database.playlistDao().addPlaylist(PlaylistEntity(0L, "Road", 0, false))
        val playlistViewModel = ViewModelProvider(activity)[PlaylistViewModel::class.java]
        // Dawn goes in through the view model, the way the app adds a song, tagged with the
        // playlist in both fields.
        playlistViewModel.addSongToPlaylist(dawn.copy(playlistId = id, listPlaylist = mutableListOf(id)))
        // The write is asynchronous, so the picker must not open until it has landed, or Dawn
        // would still be offered.
        idleUntil { database.playlistDao().countSongsInPlaylist(id) == 1 }
        // Set before opening, because the picker reads the target playlist from this
        // activity-scoped view model.
        playlistViewModel.selectedPlaylist.value = Playlist(id, "Road", 1, false)

        // The song already in the playlist is not offered again.
        val fragment = openPicker(isAdd = true, rows = 2)
        assertEquals(setOf("Dusk", "Noon"), offered(fragment))
        // The title names the playlist the picks go to.
        assertEquals("Road", fragment.binding.toolbar.tvTitle.text.toString())

        tapRow(fragment, "Dusk")
        tapRow(fragment, "Noon")
        assertEquals(setOf("Dusk", "Noon"), fragment.selectedSongs.map { it.name }.toSet())
        // The toolbar's right button confirms the picks.
        fragment.binding.toolbar.imgRight.performClick()
        idleUntil { picker() == null }

        assertEquals(null, picker())
        // Dawn, already there, plus the two picks: 1 + 2 = 3.
        assertEquals(3, database.playlistDao().countSongsInPlaylist(id))
        // In add mode a tap only selects: nothing was started.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun doneWithNothingPickedClosesAndAddsNothing() {
        librarySong(1L, "Dawn")
        val id = database.playlistDao().addPlaylist(PlaylistEntity(0L, "Road", 0, false))
        ViewModelProvider(activity)[PlaylistViewModel::class.java].selectedPlaylist.value = Playlist(id, "Road", 0, false)
        val fragment = openPicker(isAdd = true, rows = 1)

        // A second tap unselects.
        tapRow(fragment, "Dawn")
        tapRow(fragment, "Dawn")
        assertTrue(fragment.selectedSongs.isEmpty())
        fragment.binding.toolbar.imgRight.performClick()
        idleUntil { picker() == null }

        assertEquals(null, picker())
        // Nothing was selected, so the playlist keeps its 0 songs.
        assertEquals(0, database.playlistDao().countSongsInPlaylist(id))
        // Closing the picker only removes the fragment; MainActivity stays up, unlike in play
        // mode.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun backClosesThePicker() {
        librarySong(1L, "Dawn")
        val fragment = openPicker(isAdd = false, rows = 1)
        // The toolbar's left button closes the picker.
        fragment.binding.toolbar.imgLeft.performClick()
        idleUntil { picker() == null }
        assertEquals(null, picker())
    }
}
