/*
 * Taps each settings row on a SettingFragment opened from MainActivity's settings icon. It then
 * checks the intent Robolectric records as started, or the view model state or view visibility the
 * tap sets. The player service and a new CemAdManager are set up before each activity is built.
 * The VIP flag one test writes is cleared after every test. The theme test edits the app's
 * DataStore settings and restores them in a finally.
 */
package app.equalizer.ui2

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import ads.CemAdManager
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.runBlocking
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

/** The settings screen, opened by MainActivity's settings icon over the pager. */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    /**
     * About 400 ms of main-looper drains, with a sleep after each so background work can post
     * back.
     */
    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Before
    fun startAsTheSplashLeavesIt() {
        createBoundPlayerService()
        CemAdManager.instance = CemAdManager(context)
    }

    @After
    fun clearVip() {
        CemAdManager.instance?.adManager?.mmkv?.putBoolean("KEY_IS_VIP", false)
    }

    private fun openSettings(): SettingFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<View>(com.elmeza.volume.booter.equalizer.R.id.imgSettings)!!.performClick()
        idle()
        // The settings icon lives on the activity. The screen is looked up in the container with
        // binding.d's id, and the cast fails if anything else is there.
        val fragment = activity.supportFragmentManager.findFragmentById(activity.binding.d.id) as SettingFragment
        // The rows drop taps within 500 ms of the last one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // Drain whatever the activity started on its own before the tap.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        return fragment
    }

    private fun row(fragment: SettingFragment, id: String): View =
        fragment.requireView().findViewById<View>(context.resources.getIdentifier(id, "id", context.packageName))!!

    @Test
    fun supportRowStartsAMailToSupport() {
        val fragment = openSettings()
        row(fragment, "layoutSupport").performClick()

        // The tap starts the intent synchronously, so it is read with no idling.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("mailto:support@mail.example", intent.dataString)
    }

    @Test
    fun ratingRowOpensTheStorePage() {
        val fragment = openSettings()
        row(fragment, "layoutRating").performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The store page is addressed by the app's package name.
        assertEquals("market://details?id=com.elmeza.volume.booter.equalizer", intent.dataString)
    }

    @Test
    fun shareRowSharesTheAppLink() {
        val fragment = openSettings()
        row(fragment, "layoutShare").performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        // The share goes out wrapped in a chooser, and the actual ACTION_SEND intent is the
        // chooser's EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
    }

    @Test
    fun premiumBannerOpensThePremiumState() {
        val fragment = openSettings()
        val banner = row(fragment, "imgBtnBg")
        assertEquals(View.VISIBLE, banner.visibility)

        banner.performClick()
        idle()

        // The view model comes from the activity's store, so this sees the instance scoped to
        // MainActivity.
        val mainViewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        assertEquals(PremiumDialogState, mainViewModel.fragmentsFlow.value)
    }

    @Test
    fun vipUsersSeeNoPremiumBanner() {
        // The flag is set before the activity is built, so the screen reads it when its views are
        // first set up.
        CemAdManager.instance!!.adManager.mmkv.putBoolean("KEY_IS_VIP", true)
        val fragment = openSettings()

        assertEquals(View.GONE, row(fragment, "imgBtnBg").visibility)
        assertEquals(View.GONE, row(fragment, "tvTitle").visibility)
        // The crown only has to be hidden, either GONE or INVISIBLE.
        assertNotEquals(View.VISIBLE, row(fragment, "imgBtnCrown").visibility)
    }

    @Test
    fun theBrickThemeRestylesTheSettingsScreen() {
        // The theme id is written before the activity exists. The test expects this value to give
        // the bg_brick background.
        runBlocking { app.ui.getSettings(context).edit { it[intPreferencesKey("THEME_ID")] = 8 } }
        try {
            val fragment = openSettings()
            val root = fragment.binding.root
            // Robolectric's drawable shadow records the resource a drawable was made from, so the
            // background is compared by resource id.
            fun brick() = root.background?.let { shadowOf(it).createdFromResId } == com.elmeza.volume.booter.equalizer.R.drawable.bg_brick
            // The theme reaches the screen asynchronously, so this polls up to 50 times, each time
            // sleeping 50 ms and idling about 400 ms. It stops checking once the background
            // matches.
            repeat(50) { if (!brick()) { Thread.sleep(50); idle() } }
            assertTrue(brick())
        } finally {
            // The key is removed even when the test fails, so later tests start from the default
            // theme.
            runBlocking { app.ui.getSettings(context).edit { it.remove(intPreferencesKey("THEME_ID")) } }
        }
    }

    @Test
    fun theSettingsScreenGetsTheAppPreferencesFromItsHiltBase() {
        val fragment = openSettings()
        // preferences is expected to be filled by Hilt injection when the fragment attaches, so
        // null here means injection did not run.
        assertTrue(fragment.preferences != null)
    }
}
