/*
 * Tests SoundEffectFragment, the Effects page of MainActivity, against the real app preferences,
 * the bound player service and the shared ad manager. A test may first write preferences such as
 * the 3D trial time. openEffectsTab then builds MainActivity and selects the page, so those writes
 * are in place before the screen reads them. Taps go through tap, which idles and moves the clock
 * past the buttons' 500 ms window. Checks then read the stored preferences, the player's speaker
 * state, MainViewModel's fragmentsFlow or the engine's effects, polling where the change is
 * asynchronous.
 */
package app.equalizer.ui2

import android.content.Context
import android.os.Looper
import android.view.View
import ads.CemAdManager
import app.audio.SpeakerPosition
import app.base.BaseDialogFragment
import androidx.lifecycle.ViewModelProvider
import app.setup.AppComponents
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import dagger.hilt.internal.GeneratedComponentManager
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
import org.robolectric.shadows.ShadowSystemClock
import state.PremiumDialogState
import java.time.Duration
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.runBlocking

/**
 * The Effects tab, page 2 of MainActivity's pager: the 3D trial, the 8D offer and the speakers,
 * stored in the preferences that the player's speaker switches read.
 */
@RunWith(RobolectricTestRunner::class)
class SoundEffectFragmentTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val components = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponents
    /**
     * The same preferences object the fragment writes, so the checks see its changes directly.
     */
    private val preferences = components.appPreferencesProvider.get()
    private lateinit var activity: MainActivity

    /**
     * A fixed ten passes of looper idle plus a 20 ms sleep, about 200 ms, to let background work
     * post back to the main thread.
     */
    private fun idle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The bound player service, and the ad manager that the splash leaves behind. */
    @Before
    fun startAsTheSplashLeavesIt() {
        // The binder is registered before any MainActivity is built; openEffectsTab builds it
        // later.
        createBoundPlayerService()
        CemAdManager.instance = CemAdManager(context)
        // The splash's config load sets the 3D trial to the remote config's default.
        CemAdManager.instance!!.adManager.trial3D = 1000
    }

    @After
    fun clearVip() {
        // The VIP flag is stored in mmkv, so it is reset after every test in case one set it; the
        // ?. chain does nothing when no ad manager exists.
        CemAdManager.instance?.adManager?.mmkv?.putBoolean("KEY_IS_VIP", false)
    }

    private fun openEffectsTab(): SoundEffectFragment {
        // Built here rather than in @Before, so a test can edit preferences or the theme first and
        // have the screen start from them.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.o.getTabAt(2)!!.select()
        idle()
        // Page 2 of the pager is the Effects tab.
        assertEquals(2, activity.binding.viewPager.currentItem)
        // The tab's buttons drop taps within 500 ms of the last one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // single() fails if the fragment is absent or attached twice.
        return activity.supportFragmentManager.fragments.filterIsInstance<SoundEffectFragment>().single()
    }

    private fun tap(view: View?) {
        // Throws at once when the id isn't in the layout.
        view!!.performClick()
        idle()
        // A second on the shadow clock puts the next tap past the 500 ms window of this one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    }

    @Test
    fun theFirst3DEnableStartsTheTrialAndTheSpeakersToggleWhileItIsOn() {
        val fragment = openEffectsTab()
        tap(fragment.requireView().findViewById<View>(R.id.imgPower3D))
        // The first enable turns 3D on and stores a trial end time later than now.
        assertTrue(preferences.is3DSoundEnabled())
        assertTrue(preferences.getTimeOn3DSound() > System.currentTimeMillis())

        // The player behind the fragment's audio controller, read to check that preference changes
        // reach it.
        val player = fragment.audioController.audioPlayer
        // The starting speaker state isn't assumed; each tap is checked as a flip of it.
        val before = player.isSpeakerEnabled(SpeakerPosition.FL)
        tap(fragment.requireView().findViewById<View>(R.id.imgLoudspeakerFL))
        assertEquals(!before, preferences.getSpeakerEnabled(SpeakerPosition.FL))
        tap(fragment.requireView().findViewById<View>(R.id.imgLoudspeakerFL))
        // The second tap flips FL back, this time checked on the player rather than in the
        // preferences.
        assertEquals(before, player.isSpeakerEnabled(SpeakerPosition.FL))
    }

    @Test
    fun afterTheTrialANonVipEnableForces3DOffAndOpensThePremiumStateAndAVipKeepsIt() {
        // Marks the first enable as used and sets the trial end 1 s in the past, so this run
        // starts after the trial. apply writes asynchronously, but reads see the new values at
        // once.
        preferences.preferences.edit().putBoolean("isFirstOn3DSound", false)
            .putLong("timeOn3DSound", System.currentTimeMillis() - 1000).apply()
        val fragment = openEffectsTab()
        tap(fragment.requireView().findViewById<View>(R.id.imgPower3D))
        // Past the trial, a non-VIP tap leaves 3D off.
        assertFalse(preferences.is3DSoundEnabled())
        val main = ViewModelProvider(activity)[MainViewModel::class.java]
        // Polls up to 50 times, each a 50 ms sleep plus a 200 ms idle, so about 12.5 s at most,
        // for the premium state to be posted.
        repeat(50) { if (main.fragmentsFlow.value != PremiumDialogState) { Thread.sleep(50); idle() } }
        assertEquals(PremiumDialogState, main.fragmentsFlow.value)

        // With speakers off while 3D is off, a tap only tells the user to turn 3D on.
        val flBefore = preferences.getSpeakerEnabled(SpeakerPosition.FL)
        tap(fragment.requireView().findViewById<View>(R.id.imgLoudspeakerFL))
        // FL is unchanged by the tap.
        assertEquals(flBefore, preferences.getSpeakerEnabled(SpeakerPosition.FL))

        // Becoming VIP lifts the trial limit, so the same tap now turns 3D on.
        CemAdManager.instance!!.adManager.mmkv.putBoolean("KEY_IS_VIP", true)
        tap(fragment.requireView().findViewById<View>(R.id.imgPower3D))
        assertTrue(preferences.is3DSoundEnabled())
    }

    @Test
    fun aLongPressOn3DOpensTheSpeakerSheetWhosePickedSpeakerReachesThePlayer() {
        val fragment = openEffectsTab()
        val power3D = fragment.requireView().findViewById<View>(R.id.imgPower3D)
        tap(power3D)
        assertTrue(preferences.is3DSoundEnabled())
        // A long press on the 3D button opens the sheet as a child of the fragment, not of the
        // activity.
        power3D!!.performLongClick()
        idle()
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<app.equalizer.ui.SpeakerSheetFragment>().single()
        val before = preferences.getSpeakerEnabled(SpeakerPosition.FL)
        // The sheet has its own FL button with the same id, found in the sheet's view.
        tap(sheet.requireView().findViewById<View>(R.id.imgLoudspeakerFL))
        assertEquals(!before, preferences.getSpeakerEnabled(SpeakerPosition.FL))
        // The change reaches both the stored preference and the player.
        assertEquals(!before, fragment.audioController.audioPlayer.isSpeakerEnabled(SpeakerPosition.FL))

        // The sheet closes when the view model asks (MainViewModel.shouldDismiss).
        ViewModelProvider(activity)[MainViewModel::class.java].setShouldDismiss(true)
        idle()
        // The sheet is gone from the child fragment manager once the dismiss request is handled.
        assertTrue(fragment.childFragmentManager.fragments.none { it is app.equalizer.ui.SpeakerSheetFragment })
    }

    @Test
    fun pastTheTrialTheSpeakerSheets3DSwitchStaysOffForANonVipAndOffersPremium() {
        preferences.preferences.edit().putBoolean("isFirstOn3DSound", false)
            .putLong("timeOn3DSound", System.currentTimeMillis() - 1000).apply()
        val fragment = openEffectsTab()
        // Opened without enabling 3D first, so the sheet starts with 3D off.
        fragment.requireView().findViewById<View>(R.id.imgPower3D)!!.performLongClick()
        idle()
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<app.equalizer.ui.SpeakerSheetFragment>().single()
        // The sheet's 3D switch; the fragment's own swOnOff shares the id but is a different view.
        val switch3D = sheet.requireView().findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.swOnOff)!!
        assertFalse(switch3D.isChecked)
        tap(switch3D)
        // Past the trial the tap doesn't leave the switch on: the switch, the preference and the
        // player's S3D speaker all stay off.
        assertFalse(switch3D.isChecked)
        assertFalse(preferences.is3DSoundEnabled())
        assertFalse(fragment.audioController.audioPlayer.isSpeakerEnabled(SpeakerPosition.S3D))
        val main = ViewModelProvider(activity)[MainViewModel::class.java]
        // The same polling as above, waiting for the 5D premium state rather than the plain one.
        repeat(50) { if (main.fragmentsFlow.value != PremiumDialogState.PremiumFor5DSound) { Thread.sleep(50); idle() } }
        assertEquals(PremiumDialogState.PremiumFor5DSound, main.fragmentsFlow.value)
    }

    @Test
    fun theEffectsSwitchOffDisablesTheEnginesBassBoostAndVirtualizerAndOnRestoresThem() {
        val fragment = openEffectsTab()
        // The shared engine holding the bass boost, virtualizer and equalizer effects that the
        // switch drives.
        val engine = coroutine.EqualizerToggleLogger
        // Here swOnOff is the fragment's power switch; one tap turns the effects off.
        tap(fragment.requireView().findViewById<View>(R.id.swOnOff))
        // Waits until bass boost is disabled, for about 12.5 s at most.
        repeat(50) { if (engine.bassBoost!!.enabled) { Thread.sleep(50); idle() } }
        assertFalse(preferences.isPowerOn())
        assertFalse(engine.bassBoost!!.enabled)
        assertFalse(engine.virtualizer!!.enabled)
        // Turning effects off leaves the equalizer itself enabled; only bass boost and virtualizer
        // go off.
        assertTrue(engine.equalizer!!.enabled)

        tap(fragment.requireView().findViewById<View>(R.id.imgOn))
        // imgOn turns effects back on; this wait keys on the virtualizer instead.
        repeat(50) { if (!engine.virtualizer!!.enabled) { Thread.sleep(50); idle() } }
        assertTrue(preferences.isPowerOn())
        assertTrue(engine.bassBoost!!.enabled)
        assertTrue(engine.virtualizer!!.enabled)
    }

    @Test
    fun theBrickThemeShowsTheStoredSwitchAsItsOnOrOffButton() {
        // Stored as off before the activity is built, so the screen starts with the switch off.
        preferences.setPowerOn(false)
        // DataStore edits suspend, hence runBlocking; theme 8 is the brick theme, whose screen
        // shows separate on and off images.
        runBlocking { app.ui.getSettings(context).edit { it[intPreferencesKey("THEME_ID")] = 8 } }
        try {
            val fragment = openEffectsTab()
            // The fragment takes the theme id into soundMode asynchronously, so the checks wait
            // until it reads 8.
            repeat(50) { if (fragment.soundMode != 8) { Thread.sleep(50); idle() } }
            val binding = fragment.binding
            assertFalse(binding.swOnOff.isChecked)
            // With the switch off, the on image shows and the off image is hidden.
            assertEquals(View.VISIBLE, binding.imgOn.visibility)
            assertEquals(View.GONE, binding.imgOff.visibility)
            tap(binding.imgOn)
            // Waits until the on image hides, the sign that the switch has turned on.
            repeat(50) { if (binding.imgOn.visibility == View.VISIBLE) { Thread.sleep(50); idle() } }
            assertTrue(binding.swOnOff.isChecked)
            assertEquals(View.VISIBLE, binding.imgOff.visibility)
        } finally {
            // The theme is removed even when an assertion fails, so later tests start from the
            // default theme.
            runBlocking { app.ui.getSettings(context).edit { it.remove(intPreferencesKey("THEME_ID")) } }
        }
    }

    @Test
    fun eightDOpensTheBillingDialogAndStaysLocked() {
        val fragment = openEffectsTab()
        tap(fragment.requireView().findViewById<View>(R.id.imgPower8D))
        // The billing dialog is added to the activity under BaseDialogFragment.TAG and is found by
        // that tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag(BaseDialogFragment.TAG)
        assertTrue(dialog is PremierBillingDialogFragment)
        // Opening the offer doesn't enable the 8D speaker.
        assertFalse(preferences.getSpeakerEnabled(SpeakerPosition.M8D))
    }
}
