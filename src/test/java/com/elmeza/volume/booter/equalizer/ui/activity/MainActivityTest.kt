/*
 * Robolectric tests of MainActivity from end to end. They cover the launch path from the launcher,
 * exit on back, every screen state it can open, the icons over its pager, first-install set-up,
 * play and pause from the mini-player, handing off to a source app, and opening an audio file from
 * MediaStore. Before each test, a VolumeBoosterService is created and its binder registered, so
 * the activity's bindService reaches it. Tests reach the settings DataStore and
 * LocalDataRepository through the Hilt-generated component. They borrow PacedAudioTrack,
 * EndingMediaExtractor, writeSong and idleUntil from the playback tests to keep a song playing
 * while they check.
 */
package com.elmeza.volume.booter.equalizer.ui.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.KeyEvent
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.equalizer.ui2.AlbumsFragment
import app.equalizer.ui2.ControlsFragment
import app.equalizer.ui2.FoldersFragment
import app.equalizer.ui2.HomeFragment
import app.equalizer.ui2.PlaylistDetailFragment
import app.equalizer.ui2.RemoveFragment
import app.equalizer.ui2.SearchFragment
import app.equalizer.ui2.SeeAllFragment
import app.equalizer.ui2.SettingsFragment
import app.equalizer.ui2.SleepTimerFragment
import app.equalizer.ui2.SongPlayingFragment
import app.setup.AppComponents
import app.ui.settings
import app.widget2.LocalDataRepository
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.service.EndingMediaExtractor
import com.elmeza.volume.booter.equalizer.service.PacedAudioTrack
import com.elmeza.volume.booter.equalizer.service.idleUntil
import com.elmeza.volume.booter.equalizer.service.writeSong
import dagger.hilt.internal.GeneratedComponentManager
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.annotation.Config
import state.ControlsState
import state.HomeState
import state.PlaylistDetail
import state.PlaylistPlaying
import state.PremiumDialogState
import state.SearchPlaylist
import state.SearchSong
import state.SettingsState
import state.SleepTimerState
import state.SongPlaying
import state.SongSorted
import app.base.BaseDialogFragment
import app.equalizer.ui.ExitDialogFragment
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Robolectric doesn't create a service that an activity binds; the service is created here
     * and its binder handed to bindService, as Android would.
     */
    @Before
    fun createService() {
        val application = RuntimeEnvironment.getApplication()
        val intent = Intent(application, VolumeBoosterService::class.java)
        val service = Robolectric.buildService(VolumeBoosterService::class.java, intent).create().get()
        // From here on, a bindService for this component gets this binder back.
        shadowOf(application).setComponentNameAndServiceForBindService(
            ComponentName(application, VolumeBoosterService::class.java), service.onBind(intent)
        )
    }

    @Test
    fun launcherLeadsToMainActivityWithTabBarAndMiniPlayer() {
        val application = RuntimeEnvironment.getApplication()
        // The launch intent names the activity the manifest gives the launcher, and that class is
        // loaded by name.
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Robolectric.buildActivity(
            Class.forName(launch.component!!.className) as Class<Activity>, launch
        ).setup().get()
        // The launcher's config load runs on a background dispatcher, with a short delay.
        var next = shadowOf(launcher).nextStartedActivity
        // Up to 50 rounds of 100 ms each, on the looper's clock and in real time. idleFor lets the
        // delay run out on the looper, and the sleep lets the background dispatcher finish.
        var waited = 0
        while (next == null && waited < 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            waited++
            next = shadowOf(launcher).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, next?.component?.className)

        // MainActivity is built from the very intent the launcher started.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(4, main.binding.o.tabCount)
        assertTrue(main.binding.o.isShown)
        assertTrue(main.binding.m.isShown)
        assertTrue(main.binding.songTitle.isShown)
        // With nothing loaded, the mini-player's title shows tap_to_play.
        assertEquals(main.getString(R.string.tap_to_play), main.binding.songTitle.text.toString())
    }

    @Test
    fun backOnTheMainScreenAsksAndExitFinishes() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        activity.onBackPressed()
        idle()
        // The exit question is a dialog fragment found under BaseDialogFragment.TAG.
        val dialog = activity.supportFragmentManager.findFragmentByTag(BaseDialogFragment.TAG)
        assertTrue(dialog is ExitDialogFragment)
        assertTrue((dialog as ExitDialogFragment).requireDialog().isShowing)
        assertFalse(activity.isFinishing)

        // The dialog's buttons ignore clicks within 500 ms of the clock's start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        dialog.requireView().findViewById<View>(R.id.btnExit)!!.performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Gets the LocalDataRepository from the provider on the Hilt-generated application component.
     */
    private val repository get() = ((context as GeneratedComponentManager<*>).generatedComponent() as AppComponents).localDataRepositoryProvider.get()
    /**
     * Blocks until the DataStore edit is written, so the activity built next reads the new value.
     */
    private fun store(block: (MutablePreferences) -> Unit) = runBlocking { context.settings.edit { block(it) } }
    /**
     * The fragment held under binding.d's id, or null when there is none.
     */
    private val MainActivity.screen get() = supportFragmentManager.findFragmentById(binding.d.id)

    @Test
    fun everyScreenStateOpensItsScreenAndBackPopsIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Pairs each state the view model can select with the fragment it must open; both search
        // states open SearchFragment.
        val screens = listOf(
            PlaylistDetail(Playlist(1L, "Road", 0)) to PlaylistDetailFragment::class.java,
            SongSorted(emptyList()) to AlbumsFragment::class.java,
            SearchPlaylist(emptyList()) to SearchFragment::class.java,
            SearchSong(emptyList()) to SearchFragment::class.java,
            SleepTimerState to SleepTimerFragment::class.java,
            PlaylistPlaying(emptyList()) to FoldersFragment::class.java,
            SettingsState to SettingsFragment::class.java,
            HomeState to HomeFragment::class.java,
            ControlsState to ControlsFragment::class.java,
            PremiumDialogState to RemoveFragment::class.java,
            SongPlaying(null) to SongPlayingFragment::class.java,
        )
        for ((state, screen) in screens) {
            // Each screen goes onto the back stack, so one entry is expected while it shows.
            activity.mainViewModel().selectFragment(state)
            idleUntil { screen.isInstance(activity.screen) }
            assertTrue("$state", screen.isInstance(activity.screen))
            assertEquals(1, activity.supportFragmentManager.backStackEntryCount)

            // Back pops the screen rather than asking to exit, leaving no fragment and an empty
            // back stack. The activity stays unfinished through every round.
            activity.onBackPressed()
            idleUntil { activity.screen == null }
            assertEquals(null, activity.screen)
            assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theControlsWidgetsAndCustomizeIconsOverThePagerOpenTheirScreens() {
        // Sets CemAdManager.instance before the activity is built, so the activity finds one.
        ads.CemAdManager.instance = ads.CemAdManager(context)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // About 20 looper turns let the start-up work finish.
        repeat(20) { idle(); Thread.sleep(20) }
        // Takes every activity started so far off the shadow's list, so the check after "See all"
        // sees only what that click starts.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        activity.findViewById<View>(R.id.imgControls)!!.performClick()
        idleUntil { activity.screen is ControlsFragment }
        // Its back icon shows the "inter_back" interstitial (none loads), then leaves.
        (activity.screen as ControlsFragment).binding.toolbar.ivImage1.performClick()
        idleUntil { activity.screen == null }
        assertEquals(null, activity.screen)
        activity.findViewById<View>(R.id.imgWidgets)!!.performClick()
        idleUntil { activity.screen is HomeFragment }
        (activity.screen as HomeFragment).binding.toolbar.ivImage1.performClick()
        idleUntil { activity.screen == null }
        assertEquals(null, activity.screen)

        activity.findViewById<View>(R.id.imgCustomize)!!.performClick()
        idleUntil { activity.screen is SeeAllFragment }
        val customize = activity.screen as SeeAllFragment
        // "See all" opens the add screen for themes.
        customize.binding.tvSeeAll.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AddActivity::class.java.name, started.component!!.className)
        assertEquals("THEME", started.getStringExtra(dialogs.DialogUtils.EXTRA_TYPE))
        // The platinum icon opens the premium offer.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        customize.binding.toolbar.imgLeft.performClick()
        idleUntil { activity.screen is RemoveFragment }
        assertTrue(activity.screen is RemoveFragment)
    }

    @Test
    fun firstInstallMakesMyFavoriteOnceAndOpensTheSourceSelector() {
        // With the flag removed, this start looks like a first install.
        store { it.remove(LocalDataRepository.IS_INSTALL_FIRST_KEY) }
        val favorite = context.getString(R.string.my_favorite)
        // Counts the playlists named my_favorite, read straight from the database.
        val favorites = { repository.database.playlistDao().getAllPlaylists().count { it.name == favorite } }
        val before = favorites()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until the first-install flag reads false and the new playlist exists, since both
        // come from background work.
        idleUntil { runBlocking { repository.isInstallFirstFlow.first() } == false && favorites() > before }
        assertEquals(before + 1, favorites())
        // On first install, the activity also starts the source selector.
        assertEquals(SourcePlayingActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)

        // A second start, with the flag now false, must add no playlist and start nothing.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(20) { idle(); Thread.sleep(20) }
        assertEquals(before + 1, favorites())
        assertEquals(null, shadowOf(again).nextStartedActivity)
    }

    @Test
    @Config(shadows = [PacedAudioTrack::class, EndingMediaExtractor::class])
    fun playPauseTogglesTheLoadedSong() {
        // The gate is shut, so the song stays playing while the mini-player is checked.
        PacedAudioTrack.open = false
        // The song reaches the activity as JSON under ACTION_PLAY_MUSIC, and id 3 is what the wait
        // below looks for.
        val song = Gson().toJson(writeSong(context, 3, "Three"))
        val intent = Intent(context, MainActivity::class.java).putExtra("ACTION_PLAY_MUSIC", song)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleUntil { activity.mediaService.isPlaying() && activity.currentSong?.id == 3L }
        assertEquals("Three", activity.binding.songTitle.text.toString())

        // The same button pauses and then plays again.
        activity.findViewById<View>(R.id.imgPlay)!!.performClick()
        idleUntil { !activity.mediaService.isPlaying() }
        assertFalse(activity.mediaService.isPlaying())

        activity.findViewById<View>(R.id.imgPlay)!!.performClick()
        idleUntil { activity.mediaService.isPlaying() }
        assertTrue(activity.mediaService.isPlaying())
    }

    @Test
    fun withASourceAppAndNoSongPlaySendsAMediaKey() {
        // Stores a source app's package name as the playing source; the activity picks it up
        // asynchronously, hence the wait on sourceKey.
        store { it[LocalDataRepository.SOURCE_PLAYING_KEY] = "com.spotify.music" }
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            idleUntil { activity.sourceKey == "com.spotify.music" }
            // With no song loaded, play becomes a single media key sent through AudioManager, read
            // back from the shadow's dispatched events.
            activity.findViewById<View>(R.id.imgPlay)!!.performClick()
            val sent = shadowOf(activity.audioManager).dispatchedMediaKeyEvents
            assertEquals(listOf(KeyEvent.KEYCODE_MEDIA_PLAY), sent.map { it.keyCode })
        } finally {
            // Runs even when an assertion fails, so the stored source is always removed again.
            store { it.remove(LocalDataRepository.SOURCE_PLAYING_KEY) }
        }
    }

    /** The system's MediaStore: one audio row for the file the test writes. */
    class MediaStoreRows : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            // Counts queries, so a test can check that the file was looked up only once.
            queries++
            val cursor = MatrixCursor(arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.MIME_TYPE, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATE_MODIFIED,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ARTIST_ID, MediaStore.Audio.Media.ALBUM_ID))
            // Returns one row whose _ID is the URI's last segment (9 for .../media/9) and whose
            // DATA is the path the test set.
            cursor.addRow(arrayOf<Any>(uri.lastPathSegment!!.toLong(), "Opened", path, "audio/mpeg", "Album", "Artist", 0L, 1_000L, 1L, 1L))
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            /**
             * Static, so each test that uses these values sets them first.
             */
            var queries = 0
            var path = ""
        }
    }

    @Test
    @Config(shadows = [PacedAudioTrack::class, EndingMediaExtractor::class])
    fun anOpenedAudioFilePlaysOnce() {
        PacedAudioTrack.open = false
        // writeSong gives id 9, the same id the URI below ends in, and the provider serves its
        // path.
        MediaStoreRows.path = writeSong(context, 9, "Opened").path
        MediaStoreRows.queries = 0
        Robolectric.setupContentProvider(MediaStoreRows::class.java, MediaStore.AUTHORITY)
        val intent = Intent(context, MainActivity::class.java)
            .putExtra("ACTION_SUPPORT_OPEN_FILE", "content://media/external/audio/media/9")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleUntil { activity.mediaService.isPlaying() }
        assertEquals(9L, activity.mediaService.currentSong?.id)
        // The opened file no longer counts as pending once it plays.
        assertFalse(activity.intentPending)

        // The song update reaches the mini-player without opening the file again.
        idleUntil { activity.currentSong != null }
        assertEquals("Opened", activity.binding.songTitle.text.toString())
        // Exactly one query, so the mini-player got the song from the service's update rather than
        // by querying the file again.
        assertEquals(1, MediaStoreRows.queries)
    }
}
