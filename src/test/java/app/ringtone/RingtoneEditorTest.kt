/*
 * Drives the ringtone editor through loading, marker entry and saving. Each test opens it with
 * openEditor on a 5 s song it writes, then waits until isLoaded. Markers are typed into the start
 * and end fields, and a save goes through the Ringtone button and the name dialog. Results are
 * read from the editor's positions and fields, from the app's external Ringtones folder, or from
 * the dialog or activity the save leaves behind. The write-settings app op is set per test with
 * allowWriteSettings, since it decides whether a save asks for a name or opens the system's
 * settings screen.
 */
package app.ringtone

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.provider.Settings
import app.equalizer.ui.EditNameDialogFragment
import app.equalizer.ui.NotifyDialogFragment
import app.equalizer.ui2.createBoundPlayerService
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.service.writeSong
import com.elmeza.volume.booter.equalizer.ui.activity.RingdroidEditActivity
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
import java.io.File
import java.time.Duration

/**
 * Ringtone maker: the editor started from its own intent with a song the test writes (5 s of
 * stereo samples at 44.1 kHz, through Robolectric's extractor and a pass-through decoder) loads it,
 * cuts the part between the typed markers and saves it; a selection under the code's minimum gives
 * the too-small warning.
 */
@RunWith(RobolectricTestRunner::class)
class RingtoneEditorTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        createBoundPlayerService()
    }

    /** The user lets the app change system settings (the right setting a default ringtone needs). */
    private fun allowWriteSettings(allowed: Boolean = true) {
        val appOps = context.getSystemService(AppOpsManager::class.java)
        // MODE_ERRORED marks the right as refused, for this uid and package only.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.packageName,
            if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)
    }

    /**
     * Idles the main looper and sleeps 20 ms between tries until check passes, failing after 10 s
     * of wall time, and then idles once more for the last step's posted work.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openEditor(): RingdroidEditActivity {
        val song = writeSong(context, 1L, "tune", 5_000)
        val intent = Intent(context, RingdroidEditActivity::class.java)
            .putExtra(RingdroidEditActivity.EXTRA_SONG_PATH, song.path)
        val activity = Robolectric.buildActivity(RingdroidEditActivity::class.java, intent).setup().get()
        waitFor("the song to load") { activity.isLoaded }
        return activity
    }

    /** Types the markers in seconds, as a user does in the start and end fields. */
    private fun typeMarkers(activity: RingdroidEditActivity, start: String, end: String) {
        with(activity.binding) {
            // Each field takes focus before its text is set, the way a user's typing would arrive.
            // The final idle lets the editor apply both markers.
            edtStart.requestFocus()
            edtStart.setText(start)
            edtEnd.requestFocus()
            edtEnd.setText(end)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks "Ringtone" and confirms the save dialog with the name. */
    private fun saveAsRingtone(activity: RingdroidEditActivity, name: String) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        activity.binding.btnRingtone.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The name dialog must be the only EditNameDialogFragment, and its second button confirms
        // the save.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<EditNameDialogFragment>().single()
        dialog.binding.editText.setText(name)
        dialog.binding.secondButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Matches on the name without its extension, so the saved container does not matter. Gives
     * null when the folder is missing or holds no such file.
     */
    private fun savedFile(name: String): File? =
        context.getExternalFilesDir(Environment.DIRECTORY_RINGTONES)?.listFiles()?.firstOrNull { it.nameWithoutExtension == name }

    @Test
    fun loadShowsTheWaveformAndTheSongInfo() {
        val activity = openEditor()
        val waveform = activity.binding.waveform
        assertTrue(waveform.isInitialized())
        // 5 s at 44.1 kHz in frames of 1024 samples: 216 frames, one pixel each.
        assertEquals(216, activity.maxPos)
        assertTrue(activity.binding.info.text.toString(), activity.binding.info.text.startsWith("tune, 44100Hz"))
        // The first selection is 0 to 15 s, clamped to the file's end.
        assertEquals(0, activity.startPos)
        assertEquals(activity.maxPos, activity.endPos)
        // Moving the clock 100 ms and idling lets the editor's timed update fill the start and end
        // fields.
        ShadowSystemClock.advanceBy(Duration.ofMillis(100))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0.00", activity.binding.edtStart.text.toString())
        // 216 frames * 1024 samples / 44100 Hz = 5.0155 s, shown to two places as 5.02.
        assertEquals("5.02", activity.binding.edtEnd.text.toString())
    }

    @Test
    fun markersAtOneAndThreeSecondsSaveAboutTwoSeconds() {
        val activity = openEditor()
        typeMarkers(activity, "1", "3")
        // The typed seconds become pixel positions through the waveform's own conversion, so the
        // check follows its frame size.
        assertEquals(activity.binding.waveform.secondsToPixels(1.0), activity.startPos)
        assertEquals(activity.binding.waveform.secondsToPixels(3.0), activity.endPos)

        allowWriteSettings()
        saveAsRingtone(activity, "cut")
        // The cut counts as done once the file holds more than 512 bytes and the view model's text
        // is back to empty.
        waitFor("the cut to be written and registered") {
            savedFile("cut")?.let { it.length() > 512 } == true && activity.ringdroidViewModel.text.value.isEmpty()
        }
        val file = savedFile("cut")!!
        // The cut's samples, 16-bit stereo at 44.1 kHz (the test's pass-through codecs keep them as
        // they are): about 2 s.
        val seconds = (if (file.extension == "wav") file.length() - 44 else file.length()) / (44_100.0 * 4)
        assertEquals(2.0, seconds, 0.05)
        assertEquals("RINGTONES", activity.newFileKind)
    }

    @Test
    fun aSelectionUnderTheMinimumGivesTheTooSmallWarning() {
        val activity = openEditor()
        // Equal markers select nothing, which falls under the minimum.
        typeMarkers(activity, "1", "1")
        allowWriteSettings()
        saveAsRingtone(activity, "short")
        waitFor("the too-small warning") {
            activity.supportFragmentManager.fragments.any {
                // The warning is recognised by its TITLE argument, the too_small_error string, and
                // no file named short may exist afterwards.
                it is NotifyDialogFragment && it.arguments?.getString("TITLE") == context.getString(R.string.too_small_error)
            }
        }
        assertTrue(savedFile("short") == null)
    }

    /** Without the right to change system settings, saving opens the system's screen for it and asks no name. */
    @Test
    fun savingWithoutTheSettingsRightOpensTheSettingsScreen() {
        val activity = openEditor()
        allowWriteSettings(false)
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        activity.binding.btnRingtone.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivityForResult takes the activity started for a result from the shadow's
        // queue. If nothing was started, the null fails the action check.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, started?.intent?.action)
        assertTrue(activity.supportFragmentManager.fragments.none { it is EditNameDialogFragment })
    }
}
