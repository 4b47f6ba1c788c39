/*
 * Drives the Volume tab inside a fully built MainActivity and checks what its controls do to the
 * audio. Each test builds the activity through startVolumeTab and then acts through a preset row,
 * a key-up, a broadcast, a stored theme or a permission grant. After running the main looper with
 * idle, it reads the music stream from AudioManager, the fragment's loudnessEnhancer, its views
 * and the stored preset flow. The stream ceiling max is read once, and every expected level is
 * derived from it, so the checks hold whatever maximum the emulated AudioManager reports.
 */
package app.equalizer.ui2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.audiofx.Visualizer
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.adapter.MessagingViewHolder
import app.base.BaseDialogFragment
import app.binding.ItemImagePairBinding
import app.equalizer.ui.RecordPermissionDialogFragment
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.ui.custom.SoundVisualizerBarView
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.KeyEvent
import app.setup.AppComponents
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowVisualizer
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The Volume tab, page 0 of MainActivity's pager: presets, hardware keys and widget broadcasts set
 * the music stream, store the preset and drive the loudness enhancer on the player's session.
 */
@RunWith(RobolectricTestRunner::class)
class VolumeFragmentTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The application is Hilt's generated component holder, and casting its component to
     * AppComponents gives the test the providers the app draws its repository and preferences
     * from.
     */
    private val components = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponents
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Every expected level below is computed from this ceiling rather than written as a number.
     */
    private val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    /**
     * Robolectric's main looper is paused, so posted work such as fragment transactions, click
     * follow-ups and main-thread flow collection runs only when this is called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun createService() {
        createBoundPlayerService()
    }

    /**
     * setup() takes the activity through create, start and resume, and idling then lets the pager
     * attach its pages. single() fails the test if there is no VolumeFragment or more than one,
     * and the pager must be on page 0.
     */
    private fun startVolumeTab(): Pair<MainActivity, VolumeFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<VolumeFragment>().single()
        assertEquals(0, activity.binding.viewPager.currentItem)
        return activity to fragment
    }

    /**
     * Looks the row up by its label, not its position. An unknown label gives -1, no holder, and a
     * NullPointerException from !!. The row must already be laid out for its holder to be found,
     * and idling after the click lets the tap's posted work finish.
     */
    private fun tapPreset(fragment: VolumeFragment, name: String) {
        val list = fragment.binding.rcvVolume
        val position = fragment.volumeAdapter.items.indexOfFirst { it.nameVolume == name }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * Suspends on the repository's volume-level flow until it emits the expected value, skipping
     * any other value emitted first. If the value does not arrive within 5000 ms, withTimeout
     * throws and the test fails.
     */
    private fun storedPreset(expected: Int) = runBlocking {
        withTimeout(5000) { components.localDataRepositoryProvider.get().volumeLevelFlow.first { it == expected } }
    }

    @Test
    fun presetChipsSetTheStreamStoreTheLevelAndBoostAboveHalf() {
        val (_, fragment) = startVolumeTab()
        val enhancer = fragment.loudnessEnhancer!!

        tapPreset(fragment, "150%")
        // Percent presets sit on a scale twice the stream's range. With a maximum of 15, 150%
        // gives round(22.5) = 23, so the stream is set to 23 / 2 = 11 and the enhancer's target
        // gain to 2300.
        val doubled = (max * 1.5f).roundToInt()
        assertEquals(doubled / 2, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertTrue(enhancer.enabled)
        assertEquals(doubled * 100f, enhancer.targetGain, 0f)
        assertEquals("150%", fragment.binding.tvVolume.text.toString())
        // The seek arc spans 0 to 200%, so 150% shows as 75.
        assertEquals(75f, fragment.binding.seekArc.progress, 0f)
        storedPreset(5)

        tapPreset(fragment, "Mute")
        assertEquals(0, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
        storedPreset(0)
    }

    @Test
    fun noBoostAtHalfTheScaleNorWhile3DSoundIsOn() {
        val (_, fragment) = startVolumeTab()
        val enhancer = fragment.loudnessEnhancer!!

        // At 100% the doubled level equals the maximum, the stream sits at half and the enhancer
        // stays off, so boost starts only above half.
        tapPreset(fragment, "100%")
        assertEquals(max / 2, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertFalse(enhancer.enabled)

        // With 3D sound on, even Max, which puts the stream at its full range, leaves the enhancer
        // off. The preference is set back off at the end.
        components.appPreferencesProvider.get().set3DSound(true)
        tapPreset(fragment, "Max")
        assertEquals(max, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertFalse(enhancer.enabled)
        components.appPreferencesProvider.get().set3DSound(false)
    }

    @Test
    fun volumeKeysAndWidgetBroadcastsMoveTheSameControls() {
        val (activity, fragment) = startVolumeTab()

        // The window has moved the stream on key down; key up tells the tab.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max * 4 / 5, 0)
        // onKeyUp is called directly, and the tab reads the level already set above. With a
        // maximum of 15, 15 * 4 / 5 = 12 is 80% of the stream, shown as 160%, and the gain is 12 *
        // 100 = 1200.
        activity.onKeyUp(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP))
        idle()
        assertEquals("160%", fragment.binding.tvVolume.text.toString())
        assertEquals(max * 4 / 5 * 100f, fragment.loudnessEnhancer!!.targetGain, 0f)

        // The widget action reaches the same controls: the stream goes to full, the label reads
        // Max and level 7 is stored.
        context.sendBroadcast(Intent("VOLUME_CLICK_MAX"))
        idle()
        assertEquals(max, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals("Max", fragment.binding.tvVolume.text.toString())
        storedPreset(7)
    }

    /** The centre pixel of a preset row's icon, as the brick style draws it. */
    private fun presetIconCentre(fragment: VolumeFragment, name: String): Int {
        // Takes the icon from the bound row's image binding. The cast needs a BitmapDrawable, and
        // the pixel is sampled at the bitmap's exact centre.
        val position = fragment.volumeAdapter.items.indexOfFirst { it.nameVolume == name }
        val holder = fragment.binding.rcvVolume.findViewHolderForAdapterPosition(position) as MessagingViewHolder
        val bitmap = ((holder.binding.e as ItemImagePairBinding).imageTwo.drawable as BitmapDrawable).bitmap
        return bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
    }

    /**
     * NATIVE graphics mode makes Robolectric draw real pixels, which presetIconCentre needs for
     * its colour checks.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theStoredBrickThemeSwapsTheDialAndTintsThePresetIcons() {
        // The theme id is written before the activity exists, so the tab starts in theme 8. The
        // finally block removes the key so later tests see no stored theme.
        runBlocking { app.ui.getSettings(context).edit { it[intPreferencesKey("THEME_ID")] = 8 } }
        try {
            val (_, fragment) = startVolumeTab()
            val binding = fragment.binding
            // The Lottie compositions load asynchronously. This polls up to 50 times, 50 ms apart,
            // idling on each try, and stops waiting once the left composition is set.
            repeat(50) { if (binding.leftLottie.composition == null) { Thread.sleep(50); idle() } }
            assertEquals(View.GONE, binding.soundSeekBar.visibility)
            assertEquals(View.VISIBLE, binding.analogController.visibility)
            assertEquals(8, fragment.volumeAdapter.colorStyle)
            assertNotNull(binding.leftLottie.composition)
            assertNotNull(binding.rightLottie.composition)

            // The selected preset's icon takes the green gradient, the others the gray one.
            tapPreset(fragment, "Mute")
            val selected = presetIconCentre(fragment, "Mute")
            // For the selected row, green beats red by more than 100. For the other row, green and
            // red stay within 40 of each other, as in a gray.
            assertTrue(Color.green(selected) > Color.red(selected) + 100)
            val other = presetIconCentre(fragment, "30%")
            assertTrue(abs(Color.green(other) - Color.red(other)) < 40)

            // Going back to a basic theme brings back its seek bar and takes the dial away.
            runBlocking { app.ui.getSettings(context).edit { it[intPreferencesKey("THEME_ID")] = 1 } }
            // The theme change reaches the tab asynchronously, so the same bounded poll waits for
            // the seek bar to come back.
            repeat(50) { if (binding.soundSeekBar.visibility != View.VISIBLE) { Thread.sleep(50); idle() } }
            assertEquals(View.VISIBLE, binding.soundSeekBar.visibility)
            assertEquals(View.GONE, binding.analogController.visibility)
        } finally {
            runBlocking { app.ui.getSettings(context).edit { it.remove(intPreferencesKey("THEME_ID")) } }
        }
    }

    /**
     * Swaps in the shadow below so that Visualizer's static capture limits have values during this
     * test.
     */
    @Test
    @Config(shadows = [CaptureRangeVisualizer::class])
    fun theVisualizerStartsOnThePlayersSessionOnlyOnceRecordAudioIsGranted() {
        val (activity, fragment) = startVolumeTab()
        // The visualizer field is private to SoundVisualizerBarView, so reflection reads it. It
        // stays null until recording is allowed.
        val field = SoundVisualizerBarView::class.java.getDeclaredField("visualizer").apply { isAccessible = true }
        assertNull(field.get(fragment.binding.visualizerBar))

        // The cast fails if a dialog other than RecordPermissionDialogFragment holds
        // BaseDialogFragment.TAG.
        val dialog = fragment.childFragmentManager.findFragmentByTag(BaseDialogFragment.TAG) as RecordPermissionDialogFragment
        dialog.requireView().findViewById<View>(R.id.btnAccept)!!.performClick()
        idle()
        // Accepting requests RECORD_AUDIO alone. The grant is added to the shadow application
        // first so that later permission checks pass, and then the result is delivered by hand.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertTrue((field.get(fragment.binding.visualizerBar) as Visualizer).enabled)
    }
}

/** Robolectric's Visualizer shadow leaves the device's capture limits, static natives, unset. */
@Implements(Visualizer::class)
class CaptureRangeVisualizer : ShadowVisualizer() {
    companion object {
        @JvmStatic @Implementation
        fun getCaptureSizeRange(): IntArray = intArrayOf(128, 1024)

        @JvmStatic @Implementation
        fun getMaxCaptureRate(): Int = 20000
    }
}
