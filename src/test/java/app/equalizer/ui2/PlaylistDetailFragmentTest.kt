/*
 * Opens the playlist detail screen the way a user reaches it. A playlist "Road" is stored, the
 * activity is built, songs are added through PlaylistViewModel, and the playlist's row on the
 * Music tab is tapped. Tests then drive the screen's toolbar, its row and popup menus, and its
 * dialogs. They check the playlist and song tables, the screen's lists and the activity's
 * fragments. An uncaught-exception handler on the main thread collects anything a coroutine throws
 * there. Teardown destroys the bound player service, removes the handler and fails the test if
 * anything was caught. The helpers copy a user's taps in order: menu icon, popup row, dialog
 * button, then idle.
 */
package app.equalizer.ui2

import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import android.view.View.MeasureSpec
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import ads.CemAdManager
import app.equalizer.ui.DeleteConfirmDialog
import app.equalizer.ui.EditNameDialogFragment
import app.setup.AppComponents
import com.bumptech.glide.c_2
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.entity.PlaylistEntity
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.databinding.ItemSongBinding
import com.elmeza.volume.booter.equalizer.service.EndingMediaExtractor
import com.elmeza.volume.booter.equalizer.service.PacedAudioTrack
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import com.elmeza.volume.booter.equalizer.service.idleUntil
import com.elmeza.volume.booter.equalizer.service.writeSong
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import dagger.hilt.internal.GeneratedComponentManager
import dialogs.DialogUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The playlist detail screen, pushed from MainActivity by MainCallback. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedAudioTrack::class, EndingMediaExtractor::class])
class PlaylistDetailFragmentTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val components = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponents
    /**
     * This is a getter, so each use goes through the repository provider again rather than keeping
     * the database from construction time.
     */
    private val database get() = components.localDataRepositoryProvider.get().database
    private lateinit var activity: MainActivity
    private lateinit var playlist: Playlist
    private lateinit var controller: ServiceController<VolumeBoosterService>

    /** What the main thread threw where no code caught it (a collector's coroutine): on a device, a crash. */
    private val crashes = ArrayList<Throwable>()

    @After
    fun stopService() {
        // The service is destroyed and the handler dropped before the assertion, so both cleanups
        // happen even when the assertion fails.
        controller.destroy()
        Thread.currentThread().uncaughtExceptionHandler = null
        // An empty list means nothing escaped to the main thread during the test.
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /**
     * Twenty rounds of draining the main looper, with 20 ms real sleeps, let work done off the
     * main thread post back and run before the next check.
     */
    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Before
    fun startAsTheSplashLeavesIt() {
        // The handler is set on the test thread, which Robolectric's main looper runs on, so an
        // uncaught throw from a main-thread coroutine lands in crashes.
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes.add(e) }
        PacedAudioTrack.open = false
        controller = createBoundPlayerService()
        CemAdManager.instance = CemAdManager(context)
    }

    /**
     * Builds an in-memory Song whose path and timestamp come from its id and name. For example,
     * song(1L, "Dawn") has path /music/Dawn.mp3 and timestamp 1.
     */
    private fun song(id: Long, name: String) = Song(
        id = id, name = name, path = "/music/$name.mp3", mimeType = "audio/mpeg", album = "Album", artist = "Artist",
        timestamp = id, duration = 60000L, albumId = 1L, artistId = 1L, listPlaylist = mutableListOf(), isVideo = false, eqName = ""
    )

    /** A playlist "Road" with two songs added the way the Music tab's add-to-playlist adds them, then its row tapped on the Music tab. */
    private fun openDetail(songs: List<Song> = listOf(song(1L, "Dawn"), song(2L, "Dusk"))): PlaylistDetailFragment {
        // The playlist is stored before the activity is built, so it exists when the Music tab
        // loads. With no other playlist stored it gets id 1, as one test asserts.
        val id = database.playlistDao().addPlaylist(PlaylistEntity(0L, "Road", 0, false))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A local copy with the stored id, which the tests use to query the tables by id.
        playlist = Playlist(id, "Road", 0, false)
        val playlistViewModel = ViewModelProvider(activity)[PlaylistViewModel::class.java]
        for (s in songs) {
            // Each song carries this playlist's id both as playlistId and as its only listPlaylist
            // entry before the view model stores it.
            playlistViewModel.addSongToPlaylist(s.copy(playlistId = id, listPlaylist = mutableListOf(id)))
        }
        tapPlaylistOnMusicTab(activity, "Road", ::idle)
        return activity.supportFragmentManager.fragments.filterIsInstance<PlaylistDetailFragment>().single()
    }

    private fun popupRow(row: Int) {
        // Clicks the row with the given id in the most recent popup, and !! fails the test if that
        // row is absent.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<android.view.View>(row)!!.performClick()
        idle()
    }

    /** Renames the playlist through its menu's rename dialog; gives the name the dialog showed. */
    private fun rename(fragment: PlaylistDetailFragment, name: String): String {
        // The toolbar's right icon opens the menu with a plain click, unlike the row icon, which
        // takes touch events.
        fragment.binding.toolbar.imgRight.performClick()
        idle()
        popupRow(R.id.layoutEditNamePlaylist)
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<EditNameDialogFragment>().single()
        // The text is read before setText, so it is the name the dialog opened with.
        val shown = dialog.binding.editText.text.toString()
        dialog.binding.editText.setText(name)
        dialog.binding.secondButton.performClick()
        idle()
        return shown
    }

    /** Takes the first song off the playlist through its row menu. */
    private fun removeFirstSong(fragment: PlaylistDetailFragment) {
        // !! fails the test if row 0 has no view holder yet.
        val holder = fragment.binding.rcvSong.findViewHolderForAdapterPosition(0)!!
        val setting = ItemSongBinding.bind(holder.itemView).imgSetting
        // A zero-length touch at (1, 1) on the row's setting icon opens that row's menu.
        setting.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        setting.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
        confirmDelete(fragment, R.id.layoutDeleteSong)
    }

    private fun deletePlaylist(fragment: PlaylistDetailFragment) {
        fragment.binding.toolbar.imgRight.performClick()
        idle()
        confirmDelete(fragment, R.id.layoutDeletePlaylist)
    }

    private fun confirmDelete(fragment: PlaylistDetailFragment, row: Int) {
        popupRow(row)
        val delete = fragment.childFragmentManager.fragments.filterIsInstance<DeleteConfirmDialog>().single()
        (delete.binding.d as AppCompatTextView).performClick()
        idle()
    }

    /**
     * singleOrNull gives null when no detail screen is shown and throws if two are.
     */
    private fun shownDetail() = activity.supportFragmentManager.fragments.filterIsInstance<PlaylistDetailFragment>().singleOrNull()

    /**
     * !! throws if the adapter holds a null entry.
     */
    private fun shownSongs(fragment: PlaylistDetailFragment) = fragment.songAdapter.songs.map { it!!.name }

    @Test
    fun theDetailListsThePlaylistsSongs() {
        val fragment = openDetail()
        assertEquals("Road", fragment.binding.titleText.text.toString())
        assertEquals(listOf("Dawn", "Dusk"), shownSongs(fragment))
        // The adapter counts exactly the two songs, so no other row is added to the list.
        assertEquals(2, fragment.binding.rcvSong.adapter!!.itemCount)
    }

    @Test
    fun theDetailLeavesOutASongOfAPlaylistWhoseIdHoldsThisOnesDigits() {
        // Song 9 belongs only to playlist 11. With this playlist's id at 1, matching on the text
        // of the ids would find "1" inside "11". The expected list leaves the song out.
        database.songDao().insertSong(c_2.g(song(9L, "Stray").copy(listPlaylist = mutableListOf(11L))))
        val fragment = openDetail()
        // Confirms the id really is 1, which the digit case above depends on.
        assertEquals(1L, playlist.id)
        assertEquals(listOf("Dawn", "Dusk"), shownSongs(fragment))
    }

    @Test
    fun renamingThePlaylistStoresAndShowsTheName() {
        val fragment = openDetail()
        // rename returns the dialog's initial text, which must be the current name "Road".
        assertEquals("Road", rename(fragment, "Highway"))
        assertEquals("Highway", database.playlistDao().getPlaylist(playlist.id)!!.name)
        assertEquals("Highway", fragment.binding.titleText.text.toString())
    }

    @Test
    fun removingASongTakesItOffTheTableAndTheList() {
        val fragment = openDetail()
        removeFirstSong(fragment)
        assertEquals(listOf("Dusk"), shownSongs(fragment))
        // Both the count of linked songs and the playlist's stored amountSong go from 2 to 1.
        assertEquals(1, database.playlistDao().countSongsInPlaylist(playlist.id))
        assertEquals(1, database.playlistDao().getPlaylist(playlist.id)!!.amountSong)
    }

    @Test
    fun deletingThePlaylistRemovesItAndLeavesTheScreen() {
        val fragment = openDetail()
        deletePlaylist(fragment)
        assertNull(database.playlistDao().getPlaylist(playlist.id))
        assertTrue(activity.supportFragmentManager.fragments.none { it is PlaylistDetailFragment })
    }

    @Test
    fun theBackIconLeavesTheScreenOnceTheInterstitialIsDoneAndTheRowOpensItAgain() {
        val fragment = openDetail()
        fragment.binding.toolbar.imgLeft.performClick()
        idle()
        // After the back icon the detail is gone and some fragment is resumed again, so the screen
        // underneath came back.
        assertTrue(activity.supportFragmentManager.fragments.none { it is PlaylistDetailFragment })
        assertTrue(activity.supportFragmentManager.fragments.any { it.isResumed })
        // Tapping the row again must open a new detail that shows the title.
        tapPlaylistOnMusicTab(activity, "Road", ::idle)
        assertEquals("Road", shownDetail()!!.binding.titleText.text.toString())
    }

    @Test
    fun anotherPlaylistsDetailKeepsItsTitleAfterARenameAndStaysOpenAfterADelete() {
        // Alpha is stored before openDetail, so the tab lists two playlists.
        database.playlistDao().addPlaylist(PlaylistEntity(0L, "Alpha", 0, false))
        val road = openDetail()
        // Road is changed through every path (remove, rename, delete) before Alpha's detail is
        // opened, which must still show its own title.
        removeFirstSong(road)
        rename(road, "Highway")
        deletePlaylist(road)
        tapPlaylistOnMusicTab(activity, "Alpha", ::idle)
        idle()
        assertEquals("Alpha", shownDetail()!!.binding.titleText.text.toString())
    }

    @Test
    fun thePlaylistListOpensAfterARenameAndAgainAfterBack() {
        val road = openDetail()
        rename(road, "Highway")
        road.binding.toolbar.imgLeft.performClick()
        idle()
        // This runs twice, showing that the playlist list opens again after its back icon and
        // shows the new name each time.
        repeat(2) {
            openMusicTab(activity, ::idle).binding.tvSeeAllPlaylist.performClick()
            idle()
            val list = activity.supportFragmentManager.fragments.filterIsInstance<PlaylistFragment>().single()
            assertTrue(list.listAllPlaylist.any { it.name == "Highway" })
            list.binding.toolbar.imgLeft.performClick()
            idle()
        }
    }

    @Test
    fun theSearchIconOpensTheSearchScreenWhereASongIsFound() {
        // Stored in the song table through c_2.g and insertSong, outside the playlist, so search
        // has to find it in the full song list.
        database.songDao().insertSong(c_2.g(song(7L, "Night Drive")))
        openDetail().binding.imgSearch.performClick()
        idle()
        val search = activity.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        // The lowercase query "night" is expected to find "Night Drive", so the match must ignore
        // case.
        search.binding.svSearchMedia.setQuery("night", false)
        idle()
        val results = search.binding.rcvSearch
        // A RecyclerView creates child views only once it is measured and laid out. 1080 by 1920
        // pixels leaves room for the results.
        results.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        results.layout(0, 0, 1080, 1920)
        assertEquals(1, results.childCount)
        assertEquals("Night Drive", results.getChildAt(0).findViewById<AppCompatTextView>(R.id.tvName)!!.text.toString())
    }

    @Test
    fun theAddIconOpensTheAddScreenForThePlaylistOnceTheInterstitialIsDone() {
        val fragment = openDetail()
        // Drains any activities started while opening the detail, so the next read returns the one
        // the add icon starts.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        fragment.binding.addIcon.performClick()
        idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.elmeza.volume.booter.equalizer.ui.activity.AddActivity", intent.component!!.className)
        assertEquals("LIST_MUSIC", intent.getStringExtra(DialogUtils.EXTRA_TYPE))
        // The -1L default makes a missing extra fail the comparison.
        assertEquals(playlist.id, intent.getLongExtra(DialogUtils.EXTRA_PLAYLIST_ID, -1L))
    }

    @Test
    fun thePlayButtonPlaysThePlaylistOnceTheInterstitialIsDoneAndTheFloatingPlayerShowsTheSong() {
        // These songs are built by writeSong, as in the setup that plays a song, rather than by
        // song(). Their timestamps are set to 1 and 2 to match their ids.
        val fragment = openDetail(listOf(writeSong(context, 1L, "Dawn").copy(timestamp = 1L), writeSong(context, 2L, "Dusk").copy(timestamp = 2L)))
        fragment.binding.playBackground.performClick()
        // The now-playing state goes out on an IO coroutine (MainViewModel.selectFragment), so its screen may land after the song.
        idleUntil { fragment.getMediaService().isPlaying() && fragment.binding.tvNameSong.text == "Dawn" && activity.supportFragmentManager.fragments.any { it is SongPlayingFragment } }
        // The service's originalList holds the playlist's songs in order, Dawn then Dusk.
        assertEquals(listOf("Dawn", "Dusk"), fragment.getMediaService().originalList.map { it.name })
        assertEquals("Dawn", fragment.binding.tvNameSong.text.toString())
        assertTrue(activity.supportFragmentManager.fragments.any { it is SongPlayingFragment })
    }

    @Test
    fun thePlayButtonOfAnEmptyPlaylistSaysSoAndPlaysNothing() {
        val fragment = openDetail()
        // Only the fragment's own list is cleared and the stored playlist is left as it is, so the
        // test reaches the button's empty check.
        fragment.songList.clear()
        fragment.binding.playBackground.performClick()
        idle()
        assertEquals(context.getString(R.string.no_song_to_play), ShadowToast.getTextOfLatestToast())
        // No song was handed to the service, so its originalList stays empty.
        assertTrue(fragment.getMediaService().originalList.isEmpty())
    }
}
