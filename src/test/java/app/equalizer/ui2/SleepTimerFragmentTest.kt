/*
 * Exercises the sleep timer screen against a VolumeBoosterService playing a one-second song.
 * PacedAudioTrack and EndingMediaExtractor shadow the audio, and Robolectric's clock drives the
 * countdown. Setup creates the service, registers its binder for MainActivity's bind, starts the
 * song and only then builds the activity. Each test pushes SleepTimerFragment into the activity's
 * container and taps presets and buttons. It then checks the end time stored under TIMER_SLEEP (-1
 * when none), the countdown views, and whether the service still plays after the looper runs past
 * the end.
 */
package app.equalizer.ui2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.equalizer.ui.TurnOffTimerDialog
import com.elmeza.volume.booter.equalizer.R
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentSleepTimerBinding
import com.elmeza.volume.booter.equalizer.service.EndingMediaExtractor
import com.elmeza.volume.booter.equalizer.service.PacedAudioTrack
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import com.elmeza.volume.booter.equalizer.service.idleUntil
import com.elmeza.volume.booter.equalizer.service.writeSong
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import com.elmeza.volume.booter.equalizer.vm.SleepTimerViewModel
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
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The sleep timer screen, pushed over MainActivity as MainCallback pushes it for SleepTimerState,
 * with a song playing in the player service the screens bind.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [PacedAudioTrack::class, EndingMediaExtractor::class],
    // The wall clock these classes read (the stored end time, the countdown, the service's timer
    // check) is Robolectric's, which the test advances.
    instrumentedPackages = ["helper", "app.settings", "com.applovin.exoplayer2.timer", "com.elmeza.volume.booter.equalizer.vm"]
)
class SleepTimerFragmentTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var controller: ServiceController<VolumeBoosterService>
    private lateinit var service: VolumeBoosterService
    private lateinit var activity: MainActivity

    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The player service plays a song and is handed to the screens that bind it. */
    @Before
    fun playASong() {
        // PacedAudioTrack.open is reached through the class, so it carries over between tests and
        // is reset before this test's service is created.
        PacedAudioTrack.open = false
        val intent = Intent(context, VolumeBoosterService::class.java)
        controller = Robolectric.buildService(VolumeBoosterService::class.java, intent).create()
        service = controller.get()
        // Any bindService for this component then receives this service's binder, so the screens
        // talk to the instance the test controls.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            ComponentName(context, VolumeBoosterService::class.java), service.onBind(intent)
        )
        val song = writeSong(context, 1, "Night", durationMs = 1_000)
        service.setQueue(listOf(song))
        service.playSong(song)
        // This uses the service package's idleUntil helper. The activity is built only after
        // playback starts, so the screens see a playing service.
        idleUntil { service.isPlaying() }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    @After
    fun stopService() {
        // The service is destroyed after every test so its playback and timer check stop with that
        // test.
        controller.destroy()
    }

    private fun openSleepTimer(): FragmentSleepTimerBinding {
        // The fragment is added straight to the container binding.d, with no SleepTimerState
        // involved.
        activity.addFragment(activity.binding.d, SleepTimerFragment())
        idle()
        // The screen's buttons drop taps within 500 ms of the last one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SleepTimerFragment>().single()
        // The screen keeps its binding to itself.
        val field = SleepTimerFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }
        return field.get(fragment) as FragmentSleepTimerBinding
    }

    private fun tap(view: View) {
        view.performClick()
        idle()
        // Each tap is followed by idling and a one-second jump, so the next tap clears the 500 ms
        // guard.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    }

    /**
     * -1 means no timer. Otherwise the value is an absolute wall-clock end time in ms, read from
     * the service's own preferences.
     */
    private val storedEndTime get() = service.preferenceHelper.preferences.getLong("TIMER_SLEEP", -1L)

    private fun sleepTimerViewModel() = ViewModelProvider(activity)[SleepTimerViewModel::class.java]

    @Test
    fun fifteenMinutePresetCountsDownAndStopsTheMusic() {
        var screen = openSleepTimer()
        tap(screen.layoutFifteenMinutes)
        // The preset sets the pickers to 0 h, 15 min, 0 s.
        assertEquals(listOf(0, 15, 0), listOf(screen.hourPicker.value, screen.minutePicker.value, screen.secondsPicker.value))
        val startedAt = ShadowSystem.currentTimeMillis()
        tap(screen.btnStart)
        // Start stores the end time and removes the screen.
        idleUntil { storedEndTime > 0L }
        assertTrue(activity.supportFragmentManager.fragments.none { it is SleepTimerFragment })
        // The expected value is start + 900,000 ms. The 5 s tolerance covers clock movement during
        // the wait, since each tap alone adds a second.
        assertEquals((startedAt + 15 * 60_000L).toDouble(), storedEndTime.toDouble(), 5_000.0)

        // Back on the screen, the countdown shows what is left.
        screen = openSleepTimer()
        // The reopened screen builds its countdown from the stored end time.
        idleUntil { screen.tvDuration.text.toString() == "Remaining: 15 minutes" }
        assertEquals("Remaining: 15 minutes", screen.tvDuration.text.toString())
        assertEquals(View.VISIBLE, screen.layoutShowTime.visibility)
        assertTrue(service.isPlaying())

        // Fourteen minutes on, the music still plays; past the end, the service stops it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14))
        assertTrue(service.isPlaying())
        // Sixteen minutes in total passes the 15-minute end. The service pauses and resets
        // TIMER_SLEEP to -1, and the screen hides its countdown and sets the minute picker back to
        // 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        idle()
        assertFalse(service.isPlaying())
        assertEquals(-1L, storedEndTime)
        idleUntil { screen.layoutShowTime.visibility == View.GONE }
        assertEquals(View.GONE, screen.layoutShowTime.visibility)
        assertEquals(0, screen.minutePicker.value)
    }

    @Test
    fun cancelLeavesWithoutATimer() {
        val screen = openSleepTimer()
        tap(screen.layoutFifteenMinutes)
        tap(screen.btnCancel)
        assertTrue(activity.supportFragmentManager.fragments.none { it is SleepTimerFragment })

        // Sixteen minutes passes where a 15-minute timer would have ended, so still playing proves
        // none was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16))
        idle()
        assertEquals(-1L, storedEndTime)
        assertTrue(service.isPlaying())
    }

    /** Cancel while a timer runs asks to turn it off (ClickListener3); yes stops it and the screen stays. */
    @Test
    fun cancelWithATimerRunningAsksToTurnItOffAndYesStopsIt() {
        var screen = openSleepTimer()
        tap(screen.layoutFifteenMinutes)
        tap(screen.btnStart)
        idleUntil { storedEndTime > 0L }
        screen = openSleepTimer()
        idleUntil { screen.layoutShowTime.visibility == View.VISIBLE }
        tap(screen.btnCancel)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SleepTimerFragment>().single()
        // The confirmation is a child fragment tagged DIALOG, and it shows the running timer's
        // remaining time.
        val dialog = fragment.childFragmentManager.findFragmentByTag("DIALOG") as TurnOffTimerDialog
        assertEquals("15 minutes", dialog.requireView().findViewById<TextView>(R.id.tvDuration)!!.text.toString())
        tap(dialog.requireView().findViewById<View>(R.id.tvYes)!!)
        idleUntil { storedEndTime == -1L }
        assertEquals(-1L, storedEndTime)
        assertEquals(View.GONE, screen.layoutShowTime.visibility)
        // Yes also zeroes the view model's remaining time and leaves the screen open.
        assertEquals(0L, sleepTimerViewModel().getTimeRemaining.value)
        assertTrue(fragment.isAdded)
        // Running past the old end shows the timer really stopped and the music keeps playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16))
        idle()
        assertTrue(service.isPlaying())
    }

    /** With every picker at 0, start does nothing: no timer and the screen stays. */
    @Test
    fun startWithNoTimeSetStartsNothing() {
        val screen = openSleepTimer()
        // All pickers start at 0, so there is no time for start to use.
        tap(screen.btnStart)
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is SleepTimerFragment })
        assertEquals(-1L, storedEndTime)
        assertEquals(View.GONE, screen.layoutShowTime.visibility)
    }

    /** The remaining seconds read as hours and rounded minutes above an hour, minutes above a minute, else seconds. */
    @Test
    fun remainingTimeText() {
        val screen = openSleepTimer()
        val shown = listOf(5430L, 3600L, 150L, 60L, 1L).map { seconds ->
            sleepTimerViewModel().remainingState.value = seconds
            idle()
            screen.tvDuration.text.toString()
        }
        assertEquals(
            listOf("Remaining: 1 hour 31 minutes", "Remaining: 60 minutes", "Remaining: 3 minutes",
                "Remaining: 60 seconds", "Remaining: 1 second"),
            shown
        )
    }
}
