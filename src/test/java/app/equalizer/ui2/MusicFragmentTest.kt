/*
 * Drives the Music tab of a Robolectric-built MainActivity and checks the results in the
 * Room-backed playlist and song tables that the app's Hilt component provides. Each test opens the
 * tab through openMusicTab, taps buttons or dispatches touches, and then calls idle so main-thread
 * and background work can settle. Only after that does it assert on the database, the fragment's
 * lists, toasts or child dialogs. Setup gives every test a fresh ad manager with a trial limit of
 * five playlists. Teardown turns VIP off again, so a test that sets it does not leave it on for
 * the next.
 */
package app.equalizer.ui2

import com.elmeza.volume.booter.equalizer.ui.activity.row
import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import app.equalizer.ui.DeleteConfirmDialog
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity
import com.elmeza.volume.booter.equalizer.databinding.ItemSongBinding
import ads.CemAdManager
import app.equalizer.ui.EditNameDialogFragment
import app.setup.AppComponents
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.entity.PlaylistEntity
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import state.PremiumDialogState
import java.time.Duration

/**
 * The Music tab, page 3 of MainActivity's pager: its playlists and the playlist dialogs, through
 * the view models and the database the app builds.
 */
@RunWith(RobolectricTestRunner::class)
class MusicFragmentTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The application object is cast to Hilt's generated component manager to reach AppComponents,
     * the same graph the app uses, so the DAOs here read and write the tables the screens show.
     */
    private val components = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponents
    /**
     * This is a getter rather than a stored value, so each use asks the provider again instead of
     * keeping one repository from construction time.
     */
    private val playlistDao get() = components.localDataRepositoryProvider.get().database.playlistDao()
    private lateinit var activity: MainActivity

    /**
     * Twenty rounds of draining the main looper, with a 20 ms real sleep in each, take about 400
     * ms. That gives work running off the main thread, such as database writes and coroutines,
     * time to post its results back and have them run before the next assertion.
     */
    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The bound player service, and the ad manager that the splash leaves behind. */
    @Before
    fun startAsTheSplashLeavesIt() {
        createBoundPlayerService()
        CemAdManager.instance = CemAdManager(context)
        // A limit of five keeps the tests that add one playlist under it; the premium test lowers
        // it to one.
        CemAdManager.instance!!.adManager.trialPlaylist = 5
    }

    @After
    fun clearVip() {
        // The ?. calls let this run even when no manager was set up, for example after a test that
        // failed early.
        CemAdManager.instance?.adManager?.mmkv?.putBoolean("KEY_IS_VIP", false)
    }

    private fun openMusicTab(): MusicFragment {
        // setup() takes the activity through create, start and resume, so its pager and tabs exist
        // before a tab is chosen.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Index 3 is the Music tab. After idling, the assertion checks that the pager really moved
        // to page 3 before the fragment is looked up.
        activity.binding.o.getTabAt(3)!!.select()
        idle()
        assertEquals(3, activity.binding.viewPager.currentItem)
        // The tab's buttons drop taps within 500 ms of the last one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // single() fails the test if the tab produced no MusicFragment or more than one.
        return activity.supportFragmentManager.fragments.filterIsInstance<MusicFragment>().single()
    }

    /**
     * single() doubles as an assertion that exactly one name dialog is showing.
     */
    private fun nameDialog(fragment: MusicFragment) =
        fragment.childFragmentManager.fragments.filterIsInstance<EditNameDialogFragment>().single()

    /**
     * The adapter's items are cast to Playlist, so a row of another type would throw. The first
     * row is "New Playlist", ahead of the stored ones, as the first test shows.
     */
    private fun shownPlaylists(fragment: MusicFragment) = fragment.songAdapter.items.map { (it as Playlist).name }

    @Test
    fun creatingRoadStoresItAndListsIt() {
        val fragment = openMusicTab()
        fragment.binding.actionAdd.performClick()
        // Idling after the click lets the dialog be committed to the child fragment manager before
        // nameDialog looks it up.
        idle()
        val dialog = nameDialog(fragment)
        dialog.binding.editText.setText("Road")
        dialog.binding.secondButton.performClick()
        idle()

        // The table holds only the new name, while the list also shows the fixed "New Playlist"
        // row first.
        assertEquals(listOf("Road"), playlistDao.getAllPlaylists().map { it.name })
        assertEquals(listOf("New Playlist", "Road"), shownPlaylists(fragment))
        assertTrue(fragment.childFragmentManager.fragments.none { it is EditNameDialogFragment })
    }

    @Test
    fun aTakenNameIsToldAndStoredOnce() {
        // "Road" is stored before the activity is built, so the tab loads with that name already
        // taken.
        playlistDao.addPlaylist(PlaylistEntity(0L, "Road", 0, false))
        val fragment = openMusicTab()
        fragment.binding.actionAdd.performClick()
        idle()
        val dialog = nameDialog(fragment)
        dialog.binding.editText.setText("Road")
        dialog.binding.secondButton.performClick()
        idle()

        // The failed add comes back through ProgressCoroutine's collector (ConfirmDialog kind 2).
        assertEquals("add playlist failed", ShadowToast.getTextOfLatestToast())
        // There is still only one "Road", so the duplicate never reached the table.
        assertEquals(listOf("Road"), playlistDao.getAllPlaylists().map { it.name })
    }

    @Test
    fun anEmptyNameIsRefusedAndTheDialogStays() {
        val fragment = openMusicTab()
        fragment.binding.actionAdd.performClick()
        idle()
        // The text is left empty, so saving runs into the name check.
        nameDialog(fragment).binding.secondButton.performClick()
        idle()

        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast())
        assertTrue(playlistDao.getAllPlaylists().isEmpty())
        // This is called for its single(), which throws if the dialog was dismissed.
        nameDialog(fragment)
    }

    @Test
    fun aNonVipUserAtTheLimitGetsThePremiumStateAndNoDialog() {
        // One playlist allowed and one stored puts a non-VIP user exactly at the limit.
        CemAdManager.instance!!.adManager.trialPlaylist = 1
        playlistDao.addPlaylist(PlaylistEntity(0L, "Road", 0, false))
        val fragment = openMusicTab()
        fragment.binding.actionAdd.performClick()
        idle()

        val mainViewModel: MainViewModel = fragment.mainViewModel
        // Instead of a dialog, the shared view model's flow now carries PremiumDialogState.
        assertEquals(PremiumDialogState, mainViewModel.fragmentsFlow.value)
        assertTrue(fragment.childFragmentManager.fragments.none { it is EditNameDialogFragment })

        // Turning VIP on lifts the limit. The clock moves a second so the second tap is not
        // dropped for coming within 500 ms of the first.
        CemAdManager.instance!!.adManager.mmkv.putBoolean("KEY_IS_VIP", true)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        fragment.binding.actionAdd.performClick()
        idle()
        nameDialog(fragment)
    }

    /** Taps the row's setting icon (a touch shorter than 200 ms) and then the popup's row. */
    private fun pickFromRowMenu(fragment: MusicFragment, row: Int) {
        // Laid out as on a phone's screen (the pager sits under the icons over it).
        val setting = ItemSongBinding.bind(fragment.binding.rcvSong.row(0)).imgSetting
        // A down and an up with the same event time make a zero-length touch at (1, 1) inside the
        // icon. The icon always comes from list row 0; the row parameter is only the popup row's
        // view id.
        setting.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        setting.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
        // The popup's content is searched for the requested id, and !! fails the test if the menu
        // lacks that row.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<android.view.View>(row)!!.performClick()
        idle()
    }

    @Test
    fun theRowMenuRenamesAndDeletesASong() {
        val songDao = components.localDataRepositoryProvider.get().database.songDao()
        // The song goes straight into the song table before the activity starts, so the tab lists
        // it as its only song.
        songDao.insertSong(SongEntity(7L, "Dawn", "/music/dawn.mp3", "audio/mpeg", "Album", "Artist", 1L, 60000L, 1L, 1L, "/music", -5555L, arrayListOf(), ""))
        val fragment = openMusicTab()
        assertEquals(listOf("Dawn"), fragment.playlistSongList.map { it.name })

        pickFromRowMenu(fragment, R.id.layoutEditNameSong)
        val rename = nameDialog(fragment)
        // The rename dialog opens filled with the song's current name.
        assertEquals("Dawn", rename.binding.editText.text.toString())
        rename.binding.editText.setText("Sunrise")
        rename.binding.secondButton.performClick()
        idle()
        // Both the repository and the fragment's own list carry the new name, so the rename
        // reached storage and the screen.
        assertEquals(listOf("Sunrise"), components.localDataRepositoryProvider.get().getSongs().map { it.name })
        assertEquals(listOf("Sunrise"), fragment.playlistSongList.map { it.name })

        pickFromRowMenu(fragment, R.id.layoutDeleteSong)
        // single() also checks that exactly one delete dialog is showing.
        val delete = fragment.childFragmentManager.fragments.filterIsInstance<DeleteConfirmDialog>().single()
        (delete.binding.d as AppCompatTextView).performClick()
        idle()
        // After the click on the dialog's view d, the song is gone from both the repository and
        // the fragment's list.
        assertTrue(components.localDataRepositoryProvider.get().getSongs().isEmpty())
        assertTrue(fragment.playlistSongList.isEmpty())
    }
}
