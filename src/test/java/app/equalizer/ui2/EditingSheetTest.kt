/*
 * Checks the editing sheet's controls against the real player service under Robolectric, with the
 * PacedAudioTrack and EndingMediaExtractor shadows installed. Setup launches MainActivity with a
 * song serialized as JSON and waits until the bound service plays it. It then opens now-playing
 * from the mini-player title and the sheet from the edit icon. Each test finds that single sheet
 * and drives one control. Results are read from the service's player, the stored DataStore
 * settings, the AudioManager stream volume and the bass effect held by EqualizerToggleLogger. The
 * service is destroyed after every test.
 */
package app.equalizer.ui2

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.media.AudioManager
import android.view.KeyEvent
import androidx.core.view.isVisible
import androidx.datastore.preferences.core.stringPreferencesKey
import ads.CemAdManager
import app.equalizer.ui.EditingSheetFragment
import com.elmeza.volume.booter.equalizer.service.EndingMediaExtractor
import com.elmeza.volume.booter.equalizer.service.PacedAudioTrack
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import com.elmeza.volume.booter.equalizer.service.idleUntil
import com.elmeza.volume.booter.equalizer.service.writeSong
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import com.google.gson.Gson
import coroutine.EqualizerToggleLogger
import app.ui.getSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import java.time.Duration
import kotlin.math.roundToInt

/** The editing sheet, opened from now-playing's edit icon over MainActivity with a song loaded. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedAudioTrack::class, EndingMediaExtractor::class])
class EditingSheetTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Created before the activity and destroyed in stopService, so no service outlives its test.
     */
    private lateinit var controller: ServiceController<VolumeBoosterService>
    private lateinit var service: VolumeBoosterService
    private lateinit var activity: MainActivity

    /**
     * Unlike a plain looper drain, this also moves the shadow clock a second after the passes, so
     * posts delayed by up to that long run too.
     */
    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    }

    @Before
    fun openTheSheetFromNowPlaying() {
        // PacedAudioTrack.open is static and would otherwise keep whatever a previous test left in
        // it.
        PacedAudioTrack.open = false
        CemAdManager.instance = CemAdManager(context)
        controller = createBoundPlayerService()
        service = controller.get()
        // The song travels as JSON under ACTION_PLAY_MUSIC; writeSong supplies song 1, named
        // Night.
        val launch = Intent(context, MainActivity::class.java)
            .putExtra("ACTION_PLAY_MUSIC", Gson().toJson(writeSong(context, 1, "Night")))
        activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // Waits until both hold: the service is playing and the activity has received a current
        // song.
        idleUntil { service.isPlaying() && activity.currentSong != null }
        activity.binding.songTitle.performClick()
        idle()
        val screen = activity.supportFragmentManager.findFragmentById(activity.binding.d.id) as SongPlayingFragment
        screen.binding.imgEdit.performClick()
        idle()
    }

    @After
    fun stopService() {
        controller.destroy()
    }

    /**
     * single() fails if the sheet was not shown, or was shown twice.
     */
    private fun sheet() = activity.supportFragmentManager.fragments.filterIsInstance<EditingSheetFragment>().single()

    @Test
    fun choosingFastStoresTheSpeedAndSpeedsUpThePlayer() {
        sheet().binding.layoutSpeed2.performClick()
        // Polls until the service's player reports 1.5 before asserting, so the check does not
        // race the speed change.
        idleUntil { service.player.playbackSpeed == 1.5f }
        assertEquals(1.5f, service.player.playbackSpeed)
        // The DataStore's first emission holds the stored PLAYING_SPEED string.
        val stored = runBlocking { getSettings(context).data.first()[stringPreferencesKey("PLAYING_SPEED")] }
        assertEquals("FastSpeed", stored)
    }

    @Test
    fun theVolumeBarSetsTheStreamToItsShareOfTheMaximum() {
        val audioManager = context.getSystemService(AudioManager::class.java)!!
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val bar = sheet().binding.seekBar
        bar.progress = 100
        // A SeekBar takes arrow keys only while focused; a key press changes progress as a user
        // change, unlike setting progress directly.
        bar.requestFocus()
        bar.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        idle()
        // One right step takes progress from 100 to 101, and the expected volume is that share of
        // 200 of the maximum, rounded: with a maximum of 15, 101 * 15 / 200 = 7.575, which rounds
        // to 8.
        assertEquals((bar.progress * max / 200f).roundToInt(), audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun tappingThe3DPanelKeepsTheEditingAreaThatClosesIt() {
        val binding = sheet().binding
        // Opening the 3D panel shows the editing area, and a tap on that area hides the panel
        // again.
        binding.layout3D.performClick()
        idle()
        assertTrue(binding.layoutEditing.isVisible)
        binding.layoutEditing.performClick()
        idle()
        assertFalse(binding.layout3D.isVisible)
    }

    @Test
    fun theBassBarSetsTheEnginesBassStrength() {
        val sheet = sheet()
        // The bass bar acts while the first tab is chosen, which the Slow speed selects.
        sheet.binding.layoutSpeed0.performClick()
        // Waits until the sheet reports tab 0 before the bar is moved.
        idleUntil { sheet.selectedTab == 0 }
        val bar = sheet.binding.seekBarBass
        bar.progress = 500
        bar.requestFocus()
        bar.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        idle()
        // 500 plus one right step reads 501, and the bass effect's rounded strength must follow it
        // exactly.
        assertEquals(501, bar.progress)
        assertEquals(501.toShort(), EqualizerToggleLogger.bassBoost!!.roundedStrength)
    }

    @Test
    fun theBassBarLeavesTheEngineAloneWhileAnotherTabIsChosen() {
        val bar = sheet().binding.seekBarBass
        // Recorded before the move; with the tab setup leaves chosen, the bar still moves but the
        // effect must keep this value.
        val before = EqualizerToggleLogger.bassBoost!!.roundedStrength
        bar.progress = 500
        bar.requestFocus()
        bar.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        idle()
        assertEquals(501, bar.progress)
        assertEquals(before, EqualizerToggleLogger.bassBoost!!.roundedStrength)
    }
}
