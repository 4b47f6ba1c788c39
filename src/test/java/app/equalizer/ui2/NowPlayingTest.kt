package app.equalizer.ui2

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import ads.CemAdManager
import com.elmeza.volume.booter.equalizer.service.EndingMediaExtractor
import com.elmeza.volume.booter.equalizer.service.PacedAudioTrack
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import com.elmeza.volume.booter.equalizer.service.idleUntil
import com.elmeza.volume.booter.equalizer.service.writeSong
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import com.google.gson.Gson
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

    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    }

    @Before
    fun playFromMainActivity() {
        PacedAudioTrack.open = false
        CemAdManager.instance = CemAdManager(context)
        val intent = Intent(context, VolumeBoosterService::class.java)
        controller = Robolectric.buildService(VolumeBoosterService::class.java, intent).create()
        service = controller.get()
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            ComponentName(context, VolumeBoosterService::class.java), service.onBind(intent)
        )
        val song = writeSong(context, 1, "Night")
        val launch = Intent(context, MainActivity::class.java).putExtra("ACTION_PLAY_MUSIC", Gson().toJson(song))
        activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        idleUntil { service.isPlaying() }
        idle()
    }

    @After
    fun stopService() {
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
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(1669)
        assertEquals("Night", notification.extras.getString("android.title"))
        assertEquals(3, notification.actions.size)
    }

    @Test
    fun tappingTheMiniPlayersTitleOpensNowPlayingWithTheSong() {
        // The service hands the mini-player its song only when it stops or ends.
        service.stopMusic()
        idleUntil { activity.currentSong != null }
        tap(activity.binding.songTitle)
        val screen = activity.supportFragmentManager.findFragmentById(activity.binding.d.id)
        assertTrue(screen is SongPlayingFragment)
        assertEquals("Night", (screen as SongPlayingFragment).binding.labelNine.text.toString())
    }
}
