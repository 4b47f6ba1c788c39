/*
 * Starts the player service bound as in the app, launches MainActivity with a song serialized as
 * JSON under the ACTION_PLAY_MUSIC extra, and waits until the service plays it. Each test works
 * from that playing state. They cover the notification, the mini-player, and the now-playing
 * screen opened from the mini-player's title, along with that screen's menu rows, seek bar, timer
 * and playlist sheet. The audio track and media extractor run under the class's shadows, and the
 * shadow's static open flag is reset before each test. Teardown destroys the service controller.
 * The local idle also moves the shadow clock one second, so successive taps made through tap sit a
 * second apart.
 */
package app.equalizer.ui2

import android.Manifest
import android.app.NotificationManager
import android.media.audiofx.Visualizer
import com.elmeza.volume.booter.equalizer.ui.custom.SoundVisualizerBarView
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.elmeza.volume.booter.equalizer.vm.SleepTimerViewModel
import app.player.ShuffleState
import app.player.VideoSortType
import com.elmeza.volume.booter.equalizer.R
import android.view.View
import ads.CemAdManager
import app.setup.AppComponents
import com.bumptech.glide.c_2
import dagger.hilt.internal.GeneratedComponentManager
import com.elmeza.volume.booter.equalizer.service.EndingMediaExtractor
import com.elmeza.volume.booter.equalizer.service.PacedAudioTrack
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import com.elmeza.volume.booter.equalizer.service.idleUntil
import com.elmeza.volume.booter.equalizer.service.writeSong
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import com.elmeza.volume.booter.equalizer.ui.activity.RingdroidEditActivity
import com.google.gson.Gson
import app.adapter.PlaylistViewHolder2
import app.equalizer.ui.PlaylistAddFragment
import com.elmeza.volume.booter.equalizer.data.model.entity.PlaylistEntity
import org.robolectric.shadows.ShadowToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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
import java.time.Duration

/** A song handed to MainActivity under ACTION_PLAY_MUSIC plays and shows in the mini-player. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedAudioTrack::class, EndingMediaExtractor::class])
class NowPlayingTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var controller: ServiceController<VolumeBoosterService>
    private lateinit var service: VolumeBoosterService
    private lateinit var activity: MainActivity

    /**
     * Twenty rounds of draining the main looper, with a 20 ms real sleep each, let background work
     * post back and run. The one-second clock jump afterwards spaces any next tap a full second
     * from this one.
     */
    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    }

    @Before
    fun playFromMainActivity() {
        // open is a static flag on the shadow, so it is set back before each test instead of
        // carrying over from the last.
        PacedAudioTrack.open = false
        CemAdManager.instance = CemAdManager(context)
        // The service is started and bound before the activity is built, so it already exists when
        // the launch intent is handled.
        controller = createBoundPlayerService()
        service = controller.get()
        val song = writeSong(context, 1, "Night")
        // The song travels as JSON text in the extra, so the activity receives a string and must
        // parse it back into a song.
        val launch = Intent(context, MainActivity::class.java).putExtra("ACTION_PLAY_MUSIC", Gson().toJson(song))
        activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // Playback is awaited by a condition on the service itself, not by a fixed number of idle
        // passes, because it may take longer than one pass.
        idleUntil { service.isPlaying() }
        idle()
    }

    @After
    fun stopService() {
        // Destroying the controller tears the service down, so it does not keep playing into the
        // next test.
        controller.destroy()
    }

    private fun tap(view: View) {
        view.performClick()
        idle()
    }

    @Test
    fun theSongPlaysWithItsNotificationAndTheMiniPlayersTitle() {
        assertTrue(service.isPlaying())
        assertEquals("Night", service.currentSong?.name)
        assertEquals("Night", activity.binding.songTitle.text.toString())
        // Notification 1669 carries the playing song. Its "android.title" extra
        // (Notification.EXTRA_TITLE) holds the song name, and it has three actions.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(1669)
        assertEquals("Night", notification.extras.getString("android.title"))
        assertEquals(3, notification.actions.size)
    }

    /** Taps the mini-player's title while the song plays. */
    private fun openNowPlaying(): SongPlayingFragment {
        // Waits for the activity's current song before tapping, so the tap does not land before
        // the mini-player has a song.
        idleUntil { activity.currentSong != null }
        tap(activity.binding.songTitle)
        // The screen is read from the container whose id is binding d's. The cast fails the test
        // if a different fragment is there.
        return activity.supportFragmentManager.findFragmentById(activity.binding.d.id) as SongPlayingFragment
    }

    @Test
    fun theMiniPlayersNextAndPreviousMoveThroughTheQueuedSongList() {
        // The two songs go into the song table through the app's own component, so the tab's full
        // song list picks them up.
        val songs = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponents
        listOf(2L to "Alpha", 3L to "Bravo").forEach { (id, name) ->
            songs.localDataRepositoryProvider.get().database.songDao().insertSong(c_2.g(writeSong(context, id, name)))
        }
        // openMusicTab and the see-all link bring up AlbumsFragment with the stored songs. The
        // test expects row 0 to be Alpha.
        openMusicTab(activity, ::idle).binding.tvSeeAllSong.performClick()
        idle()
        val list = activity.supportFragmentManager.fragments.filterIsInstance<AlbumsFragment>().single()
        tap(list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        // Tapping the row makes Alpha current at once. Playing may start later, hence the wait
        // before checking the title.
        assertEquals("Alpha", service.currentSong?.name)
        idleUntil { service.isPlaying() }
        assertEquals("Alpha", activity.binding.songTitle.text.toString())
        // Starting from Alpha, a tap on binding g gives Bravo, and a tap on binding i then gives
        // Alpha back. Both follow the list the row was tapped in.
        tap(activity.binding.g)
        assertEquals("Bravo", service.currentSong?.name)
        assertEquals("Bravo", activity.binding.songTitle.text.toString())
        tap(activity.binding.i)
        assertEquals("Alpha", service.currentSong?.name)
    }

    @Test
    fun tappingTheMiniPlayersTitleOpensNowPlayingWithTheSongAgainAfterBack() {
        assertEquals("Night", openNowPlaying().binding.labelNine.text.toString())
        // Going back and tapping the title again must rebuild the screen with the same song.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals("Night", openNowPlaying().binding.labelNine.text.toString())
    }

    @Test
    fun shuffleAndRepeatTapsStoreAndShowTheModeAndTheTimerOpensTheSleepTimer() {
        val screen = openNowPlaying()
        // The same green marks an active mode on both the shuffle and the repeat labels.
        val green = ContextCompat.getColor(context, R.color.green4BE876)
        tap(screen.binding.imgRandom)
        assertEquals(ShuffleState.ON, screen.mainViewModel.preference.getShuffleState())
        assertEquals(green, screen.binding.tvRandom.currentTextColor)
        // One tap from the starting mode gives REPEAT_ONE, shown by the ic_looping_one drawable.
        // shadowOf reports which resource that drawable was created from.
        tap(screen.binding.imgLooping)
        assertEquals(VideoSortType.REPEAT_ONE, screen.mainViewModel.preference.getRepeatMode())
        assertEquals(R.drawable.ic_looping_one, shadowOf(screen.binding.imgLooping.drawable).createdFromResId)
        assertEquals(green, screen.binding.tvLoop.currentTextColor)
        tap(screen.binding.imgTimer)
        // The sleep timer takes the same container the now-playing screen was in.
        assertTrue(activity.supportFragmentManager.findFragmentById(activity.binding.d.id) is SleepTimerFragment)
    }

    @Test
    fun theMenusSetRingtoneRowOpensTheRingtoneEditorOnTheSong() {
        val menu = openNowPlaying().binding.toolbar.imgRight
        // A down and an up with one event time make a zero-length touch at (5, 5) on the menu
        // icon, which pops up the menu.
        val now = SystemClock.uptimeMillis()
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5f, 5f, 0))
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        tap(popup.contentView.findViewById<View>(R.id.layoutSetRingtone)!!)
        // Robolectric does not launch the editor, so nextStartedActivity reads the intent the
        // activity tried to start.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RingdroidEditActivity::class.java.name, started.component?.className)
        // The editor receives the playing song's file path.
        assertEquals(service.currentSong?.path, started.getStringExtra(RingdroidEditActivity.EXTRA_SONG_PATH))
    }

    @Test
    fun theMenusAddToPlaylistRowOpensTheSheetWhosePlaylistTakesThePlayingSong() {
        val database = ((context as GeneratedComponentManager<*>).generatedComponent() as AppComponents)
            .localDataRepositoryProvider.get().database
        // addPlaylist returns the new row's id. The sheet's row is then found by that id rather
        // than by a fixed position.
        val road = database.playlistDao().addPlaylist(PlaylistEntity(0L, "Road", 0, false))
        val screen = openNowPlaying()
        val menu = screen.binding.toolbar.imgRight
        val now = SystemClock.uptimeMillis()
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5f, 5f, 0))
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.layoutAddPlaylist)!!)
        val sheet = screen.childFragmentManager.fragments.filterIsInstance<PlaylistAddFragment>().single()
        // indexOfFirst gives -1 if the playlist is missing, and the view-holder cast then fails
        // the test.
        val position = sheet.adapter.playlists.indexOfFirst { it.id == road }
        val row = sheet.binding.recyclerView.findViewHolderForAdapterPosition(position) as PlaylistViewHolder2
        assertEquals("Road", row.binding.titleText.text.toString())
        tap(row.itemView)
        idle()
        // One link now ties the playing song to "Road", and the toast names that song.
        assertEquals(1, database.playlistDao().countSongsInPlaylist(road))
        assertEquals("Night was added to the playlist", ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(shadows = [CaptureRangeVisualizer::class])
    fun nowPlayingsVisualizerRunsOnThePlayersSessionOnceRecordAudioIsGranted() {
        // The bar view keeps its Visualizer in a field named visualizer. Reflection with
        // isAccessible set reads it for the enabled check.
        val field = SoundVisualizerBarView::class.java.getDeclaredField("visualizer").apply { isAccessible = true }
        // The Volume tab hands the service its bar once a song is loaded (VolumeScreenCallback).
        assertEquals(R.id.visualizerBar, service.visualizerView?.id)
        // RECORD_AUDIO is granted only now, after checking that the service holds the Volume tab's
        // bar.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = openNowPlaying()
        // Opening now-playing moves the service's visualizer view to this screen's view. With the
        // permission granted, that view's Visualizer is enabled.
        assertSame(screen.binding.blodVisualizerView, service.visualizerView)
        assertTrue((field.get(screen.binding.blodVisualizerView) as Visualizer).enabled)
    }

    @Test
    fun draggingTheSeekBarMovesTheSongsPosition() {
        val screen = openNowPlaying()
        val bar = screen.binding.seekBar
        // The listener is taken from the shadow and called by hand in the order a drag produces:
        // start, change, stop.
        val drag = shadowOf(bar).onSeekBarChangeListener
        drag.onStartTrackingTouch(bar)
        bar.progress = 700
        // fromUser is true, as for a finger move. While tracking is still on, nothing has reached
        // the player, so flushPending stays false.
        drag.onProgressChanged(bar, 700, true)
        assertEquals("00:00", screen.binding.labelSix.text.toString())
        assertEquals(false, service.audioPlayer.flushPending)
        // Letting go seeks the decoder (its extractor, then a codec flush the decode loop runs).
        drag.onStopTrackingTouch(bar)
        assertTrue(service.audioPlayer.flushPending)
    }

    @Test
    fun aRunningSleepTimerLightsNowPlayingsTimerIcon() {
        val screen = openNowPlaying()
        // The view model is scoped to the activity, so any screen that asks the activity for this
        // view model gets this same timer.
        val timer = ViewModelProvider(activity)[SleepTimerViewModel::class.java]
        // The timer runs for 60_000 ms, which is one minute.
        timer.startTimer(60_000L)
        // Waits until the timer reports time left, then idles so the screen can redraw its icon
        // and label.
        idleUntil { timer.getTimeRemaining.value > 0 }
        idle()
        assertEquals(R.drawable.ic_song_timer_on_green, shadowOf(screen.binding.iconTen.drawable).createdFromResId)
        assertEquals(ContextCompat.getColor(context, R.color.green4BE876), screen.binding.labelThirteen.currentTextColor)
    }
}
