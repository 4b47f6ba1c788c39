/*
 * Robolectric tests that run the player service together with MainActivity. They seed the app's
 * own Room database, reached through the Hilt component, then drive the library screens by
 * clicking views. Afterwards they check what the fragments list and what the service plays. Before
 * each test the service is created, the activity is set up and the main looper is drained. After
 * each test the service is destroyed. Each step waits with idleUntil on view-model or service
 * state, then calls idle() so the main-thread work that is still posted has run before the
 * assertions. PacedAudioTrack and EndingMediaExtractor are installed as Robolectric shadows.
 */
package app.equalizer.ui2

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.lifecycle.ViewModelProvider
import app.ui.getSettings
import kotlinx.coroutines.runBlocking
import ads.CemAdManager
import app.setup.AppComponents
import com.bumptech.glide.c_2
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.service.EndingMediaExtractor
import com.elmeza.volume.booter.equalizer.service.PacedAudioTrack
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import com.elmeza.volume.booter.equalizer.service.idleUntil
import com.elmeza.volume.booter.equalizer.service.writeSong
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import android.view.View
import android.widget.TextView
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.entity.PlaylistEntity
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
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
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import state.PlaylistPlaying
import java.time.Duration

/** The library screens (all songs, folders), pushed from MainActivity by MainCallback. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedAudioTrack::class, EndingMediaExtractor::class])
class LibraryScreensTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The test application is cast to GeneratedComponentManager to reach its Hilt component. The
     * cast throws ClassCastException if the application does not implement that interface.
     */
    private val components = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponents
    /**
     * A getter, so each access asks the provider again. Rows written here go into the same
     * database the screens read.
     */
    private val database get() = components.localDataRepositoryProvider.get().database
    private lateinit var controller: ServiceController<VolumeBoosterService>
    private lateinit var service: VolumeBoosterService
    private lateinit var activity: MainActivity

    /**
     * Twenty rounds of draining the main looper, with a 20 ms real sleep between them, give work
     * posted from other threads about 400 ms to arrive. The Robolectric clock is then moved on one
     * second.
     */
    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    }

    @Before
    fun startMainActivityWithItsService() {
        // A static field, set before every test so each test starts from the same value.
        PacedAudioTrack.open = false
        CemAdManager.instance = CemAdManager(context)
        // Order matters for the assertions: the service exists first, then the activity is set up,
        // then idle() lets startup work finish before any click.
        controller = createBoundPlayerService()
        service = controller.get()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    @After
    fun stopService() {
        // Ends the service so the next test's @Before creates a new one.
        controller.destroy()
    }

    /**
     * Resolved on each access. With the same activity as owner, ViewModelProvider returns the same
     * instance for as long as that activity lives.
     */
    private val mainViewModel get() = ViewModelProvider(activity)[MainViewModel::class.java]

    /** A library song (a row outside any playlist). */
    private fun store(song: Song) = database.songDao().insertSong(c_2.g(song))

    /**
     * The path is "$folder/$name.mp3". For example, song(1, "Blue", "/music/jazz") has the path
     * /music/jazz/Blue.mp3, so it groups under the folder jazz.
     */
    private fun song(id: Long, name: String, folder: String) = Song(id, name, "$folder/$name.mp3", "audio/mpeg", "Album", "Artist", id, 1_000L,
        albumId = 1L, artistId = 1L, listPlaylist = mutableListOf(), isVideo = false, eqName = "")

    /**
     * single() throws if there are zero or several fragments of type T, so every lookup also
     * checks that exactly one is showing.
     */
    private inline fun <reified T> shown(): T = activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun allSongsAreSortedByTitleAndTheSecondOnePlays() {
        // Stored newest first: Charlie, Alpha, Bravo; shown by title.
        store(writeSong(context, 1, "Bravo").copy(timestamp = 1L))
        // Timestamps 1, 2, 3 give the storage order. Title order differs from it, so the assertion
        // shows the list was re-sorted.
        store(writeSong(context, 2, "Alpha").copy(timestamp = 2L))
        store(writeSong(context, 3, "Charlie").copy(timestamp = 3L))
        val themeKey = intPreferencesKey("THEME_ID")
        // Theme 2 is stored before the list opens, so the adapter can pick it up when the list
        // binds.
        runBlocking { getSettings(context).edit { it[themeKey] = 2 } }
        openMusicTab(activity, ::idle).binding.tvSeeAllSong.performClick()
        // SongSorted alone does not mean the rows are bound; the following idle() lets the adapter
        // fill.
        idleUntil { mainViewModel.fragmentsFlow.value is state.SongSorted }
        idle()
        val fragment = shown<AlbumsFragment>()
        assertEquals(listOf("Alpha", "Bravo", "Charlie"), fragment.songAdapter.items.map { it!!.name })
        assertEquals(3, fragment.binding.recyclerView.adapter!!.itemCount)
        // The stored theme picks the rows' thumbnail style.
        idleUntil { fragment.songAdapter.thumbStyle == 2 }
        runBlocking { getSettings(context).edit { it.remove(themeKey) } }
        // The key was removed just before. thumbStyle staying 2 shows the adapter keeps the style
        // it already received.
        assertEquals(2, fragment.songAdapter.thumbStyle)

        // Title order is Alpha(2), Bravo(1), Charlie(3), so position 1 is Bravo and the expected
        // current id is 1.
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { service.isPlaying() }
        assertEquals(1L, service.currentSong?.id)
        // The queue follows the list as shown, not the ids or the timestamps.
        assertEquals(listOf(2L, 1L, 3L), service.playlist.map { it.id })
    }

    @Test
    fun aSecondSortedListReplacesTheRowsOfTheListAlreadyOpen() {
        store(song(1, "Bravo", "/music")); store(song(2, "Alpha", "/music"))
        val tab = openMusicTab(activity, ::idle)
        tab.binding.tvSeeAllSong.performClick()
        idleUntil { mainViewModel.fragmentsFlow.value is state.SongSorted }
        idle()
        val first = shown<AlbumsFragment>()
        // Charlie is stored only after the first list is open, so it can reach the first list only
        // through the second click.
        store(song(3, "Charlie", "/music"))
        tab.binding.tvSeeAllSong.performClick()
        // The second click adds a second AlbumsFragment. The first one stays in the fragment
        // manager and is checked below.
        idleUntil { activity.supportFragmentManager.fragments.filterIsInstance<AlbumsFragment>().size == 2 }
        idle()
        assertEquals(listOf("Alpha", "Bravo", "Charlie"), first.songAdapter.items.map { it!!.name })
        assertEquals(3, first.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun seeAllPlaylistsOpensThePlaylistListWhoseRowSelectsAPlaylist() {
        database.playlistDao().addPlaylist(PlaylistEntity(0L, "Road", 0, false))
        openMusicTab(activity, ::idle).binding.tvSeeAllPlaylist.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is PlaylistFragment } }
        idle()
        val fragment = shown<PlaylistFragment>()
        // Row 0 is "New Playlist"; playlist i is row i + 1.
        val row = fragment.listAllPlaylist.indexOfFirst { it.name == "Road" } + 1
        // indexOfFirst returns -1 when "Road" is missing, and -1 + 1 = 0 would be the "New
        // Playlist" row. This assertion catches that case.
        assertTrue(row > 0)
        fragment.binding.rvPlaylist.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle()
        assertEquals("Road", ViewModelProvider(activity)[PlaylistViewModel::class.java].selectedPlaylist.value?.name)
        // selectedIndex counts the header row. "Road" as playlist 0 is row 1.
        assertEquals(row, fragment.selectedIndex)
    }

    @Test
    fun allSongsShowAHundredThenTheRestNearTheEnd() {
        (1..105).forEach { store(song(it.toLong(), "Song %03d".format(it), "/music")) }
        openMusicTab(activity, ::idle).binding.tvSeeAllSong.performClick()
        idleUntil { mainViewModel.fragmentsFlow.value is state.SongSorted }
        idle()
        val fragment = shown<AlbumsFragment>()
        // Only the first 100 of the 105 stored songs are bound at first.
        assertEquals(100, fragment.songAdapter.items.size)

        // Scrolled to its end, the list asks for the next songs (LoadingState), which come 3 s later (LoadMoreTask).
        fragment.binding.recyclerView.scrollBy(0, 1_000_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        idle()
        // The remaining five are appended after the first hundred, and the whole list stays in
        // title order.
        assertEquals((1..105).map { "Song %03d".format(it) }, fragment.songAdapter.items.map { it!!.name })
    }

    @Test
    fun theAddDialogPutsAllSongsInTheSelectedPlaylist() {
        store(song(1, "Alpha", "/music")); store(song(2, "Bravo", "/music"))
        val id = database.playlistDao().addPlaylist(PlaylistEntity(0L, "Road", 0, false))
        // Set directly on the activity's PlaylistViewModel, so no playlist screen has to be
        // opened.
        ViewModelProvider(activity)[PlaylistViewModel::class.java].selectedPlaylist.value = Playlist(id, "Road", 0, false)
        openMusicTab(activity, ::idle).binding.tvSeeAllSong.performClick()
        idleUntil { mainViewModel.fragmentsFlow.value is state.SongSorted }
        idle()
        val fragment = shown<AlbumsFragment>()
        fragment.binding.toolbar.imgRight.performClick()
        val dialog = fragment.dialog!!
        // The count in the title comes from the list on screen: two stored songs give "2 songs".
        assertEquals("Add these 2 songs to the selected playlist?", dialog.findViewById<TextView>(R.id.tvTitle)!!.text.toString())

        dialog.findViewById<View>(R.id.btnOk)!!.performClick()
        // The insert completes asynchronously, so the test polls the DAO until both rows exist.
        idleUntil { database.playlistDao().countSongsInPlaylist(id) == 2 }
        assertEquals(2, database.playlistDao().countSongsInPlaylist(id))
        assertFalse(dialog.isShowing)
    }

    /**
     * Plays [playing] from the all-songs list, opens now-playing from the mini-player's title and taps its playlist button (PlaylistPlaying).
     */
    private fun openFoldersFromNowPlaying(playing: String): FoldersFragment {
        openMusicTab(activity, ::idle).binding.tvSeeAllSong.performClick()
        idle()
        val list = shown<AlbumsFragment>()
        // The position is found by name in the adapter, so it does not depend on the sort order. A
        // name that is not found gives -1, and then !! throws.
        list.binding.recyclerView.findViewHolderForAdapterPosition(list.songAdapter.items.indexOfFirst { it!!.name == playing })!!.itemView.performClick()
        // Both conditions are needed: the mini-player title only has something to click once the
        // activity knows the current song.
        idleUntil { service.isPlaying() && activity.currentSong != null }
        activity.binding.songTitle.performClick()
        idle()
        shown<SongPlayingFragment>().binding.imgPlaylist.performClick()
        idleUntil { mainViewModel.fragmentsFlow.value is PlaylistPlaying }
        idle()
        // The type argument of shown() is inferred from the return type FoldersFragment.
        return shown()
    }

    private fun folderNames(fragment: FoldersFragment) = fragment.adapter.items.map { it.name }

    @Test
    fun nowPlayingsPlaylistButtonOpensFoldersAndAFolderItsSongs() {
        store(writeSong(context, 4, "Night"))
        listOf(song(1, "Blue", "/music/jazz"), song(2, "Stone", "/music/rock"), song(3, "Train", "/music/jazz")).forEach(::store)
        val fragment = openFoldersFromNowPlaying("Night")
        // writeSong places "Night" under the app's files directory, so its folder shows under that
        // directory's last path segment.
        val here = java.io.File(context.filesDir.path).name
        assertEquals(listOf("jazz", "rock", here).sorted(), folderNames(fragment).sorted())
        // Blue and Train share /music/jazz, so that folder counts 2 songs.
        assertEquals(2, fragment.adapter.items.single { it.name == "jazz" }.amountSong)
        // With the folders shown, the mini-player's title of the playing song scrolls (MainViewModelCollector2).
        assertTrue(activity.binding.songTitle.isSelected)

        fragment.binding.recyclerView.findViewHolderForAdapterPosition(folderNames(fragment).indexOf("jazz"))!!.itemView.performClick()
        idle()
        assertEquals("jazz", fragment.binding.toolbar.tvTitle.text.toString())
        // The library's songs come newest first.
        assertEquals(listOf("Train", "Blue"), fragment.songAdapter.items.map { it!!.name })
        // Only jazz's two songs are bound while that folder is open.
        assertEquals(2, fragment.binding.recyclerView.adapter!!.itemCount)

        fragment.binding.toolbar.imgLeft.performClick()
        idle()
        // Back on the folder list: jazz, rock and the files-directory folder make 3 rows.
        assertEquals(3, fragment.binding.recyclerView.adapter!!.itemCount)
        assertTrue(fragment.binding.recyclerView.adapter is app.adapter.FolderAdapter)
    }

    @Test
    fun theFoldersMiniPlayerPausesTheSongAndItsSeekBarSeeksIt() {
        store(writeSong(context, 4, "Night"))
        store(writeSong(context, 5, "Day"))
        // Both songs come from writeSong, so they share one folder, and that folder is the only
        // row at position 0.
        val fragment = openFoldersFromNowPlaying("Night")
        // A folder's song plays: the mini-player shows it and the folder's next song (PlayerClickHandler kind 0).
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(fragment.songAdapter.items.indexOfFirst { it!!.name == "Day" })!!.itemView.performClick()
        idleUntil { service.isPlaying() && fragment.binding.titleText.text.toString() == "Day" }
        assertEquals("Night", fragment.binding.nextTitle.text.toString())
        val bar = fragment.binding.seekBar
        assertEquals(android.view.View.VISIBLE, bar.visibility)
        // The listener is taken from the shadow so the test can play a drag: start, move to 700,
        // release.
        val drag = shadowOf(bar).onSeekBarChangeListener
        drag.onStartTrackingTouch(bar)
        bar.progress = 700
        // Moving the bar alone does not seek yet; nothing is flagged before release.
        assertFalse(service.audioPlayer.flushPending)
        // Letting go seeks the decoder (PlayerClickHandler's SeekBarSyncJob).
        drag.onStopTrackingTouch(bar)
        assertTrue(service.audioPlayer.flushPending)

        fragment.binding.imgPause.performClick()
        idle()
        // The mini-player's pause button stops the service's playback.
        assertFalse(service.isPlaying())
    }
}
