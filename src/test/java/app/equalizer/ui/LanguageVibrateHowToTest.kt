/*
 * Opens the settings screen inside MainActivity with a bound player service, taps its rows and
 * checks both the shown checked list and what was stored. The language is kept in the
 * SharedPreferences file 'Setting Shared Preferences' under LANGUAGE, and the vibrate level in the
 * DataStore settings under VIBRATE_LEVEL. Each test reads the store its row writes and the other
 * one, which the row must leave alone. Taps only count after the debounce window has passed, which
 * the tests get by advancing the clock.
 */
package app.equalizer.ui

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.recyclerview.widget.RecyclerView
import ads.CemAdManager
import app.equalizer.ui2.HtgStyleTwoFragment
import app.equalizer.ui2.SettingFragment
import app.equalizer.ui2.createBoundPlayerService
import app.ui.getSettings
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.ItemChecked
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.Locale

/**
 * The settings screen's language and vibrate rows open the checked-list dialog
 * (EqualizerFragment); its "how to use" row opens the how-to guide. The settings screen is pushed
 * over MainActivity as MainCallback pushes screens.
 */
@RunWith(RobolectricTestRunner::class)
// A phone-sized screen: the dialog takes a share of the display, and the rows tapped must be in it.
@Config(qualifiers = "w360dp-h760dp")
class LanguageVibrateHowToTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    /**
     * The int key the vibrate row writes; its value is the chosen row index, so Weak is stored as
     * 1.
     */
    private val vibrateLevel = intPreferencesKey("VIBRATE_LEVEL")

    /**
     * Alternates looper idling with short sleeps, twenty times, so that work finished on other
     * threads, such as DataStore writes, gets its main-thread callbacks run.
     */
    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Before
    fun startAsTheSplashLeavesIt() {
        // The activity needs a running player service to bind to.
        createBoundPlayerService()
        // Installs a fresh CemAdManager instance before the activity is built.
        CemAdManager.instance = CemAdManager(context)
        // An English default locale, so the language list starts with English checked unless a
        // test sets another.
        Locale.setDefault(Locale.ENGLISH)
        // The settings store outlives one test's application; start with no vibrate level.
        runBlocking { getSettings(context).edit { it.remove(vibrateLevel) } }
    }

    private fun openSettings(): SettingFragment {
        // A new activity per test; settings is reached through the real imgSettings button.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<View>(com.elmeza.volume.booter.equalizer.R.id.imgSettings)!!.performClick()
        idle()
        // The settings fragment is placed in the container binding.d.
        val fragment = activity.supportFragmentManager.findFragmentById(activity.binding.d.id) as SettingFragment
        // The rows drop taps within 500 ms of the last one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // Drains the activity starts queued so far, so a later nextStartedActivity sees only the
        // starts the test caused.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        return fragment
    }

    /**
     * Resolves the row's id from its resource name, clicks it, then idles so the dialog or screen
     * appears.
     */
    private fun tapRow(fragment: SettingFragment, id: String) {
        fragment.requireView()
            .findViewById<View>(context.resources.getIdentifier(id, "id", context.packageName))!!
            .performClick()
        idle()
    }

    /**
     * The checked-list dialog is a child of the settings fragment, added under the tag DIALOG.
     */
    private fun shownDialog(settings: SettingFragment): EqualizerFragment =
        settings.childFragmentManager.findFragmentByTag("DIALOG") as EqualizerFragment

    private fun rows(dialog: EqualizerFragment): RecyclerView =
        dialog.requireDialog().findViewById<RecyclerView>(R.id.rcvChecked)!!

    /** The list's choices, shown or scrolled out of the dialog. */
    private fun rowTitles(list: RecyclerView): List<String> =
        (list.adapter as app.adapter.PlaylistAdapter).items.map { (it as ItemChecked).title }

    /**
     * Null when the level was never stored, which setup ensures at the start of each test.
     */
    private fun storedVibrateLevel(): Int? = runBlocking { getSettings(context).data.first()[vibrateLevel] }

    /**
     * Vietnamese is found by its title, so the test does not rely on where it sits in the list.
     */
    @Test
    fun pickingVietnameseStoresItAndRestartsMainActivity() {
        val settings = openSettings()
        tapRow(settings, "layoutLanguage")

        val dialog = shownDialog(settings)
        val list = rows(dialog)
        assertEquals("Select language", dialog.requireDialog().findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        // The saved (device) language, English, is checked.
        assertEquals(0, (list.adapter as app.adapter.PlaylistAdapter).selectedIndex)
        val vietnamese = rowTitles(list).indexOf("Tiếng Việt")
        // Clicks the laid-out row at the same index as its item.
        list.getChildAt(vietnamese).performClick()
        idle()

        // The language is stored as its code, vi, and also becomes the JVM default locale.
        val prefs = context.getSharedPreferences("Setting Shared Preferences", Context.MODE_PRIVATE)
        assertEquals("vi", prefs.getString("LANGUAGE", null))
        assertEquals("vi", Locale.getDefault().language)
        // The language pick leaves the vibrate level alone.
        assertNull(storedVibrateLevel())
        // Choosing a language starts MainActivity again, so the new locale applies.
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
    }

    @Test
    fun pickingWeakVibrateStoresTheLevelAndKeepsTheLanguage() {
        val settings = openSettings()
        tapRow(settings, "layoutVibrate")

        val dialog = shownDialog(settings)
        val list = rows(dialog)
        assertEquals(listOf("Strong", "Weak", "Silent"), rowTitles(list))
        // Nothing stored reads as silent.
        assertEquals(2, (list.adapter as app.adapter.PlaylistAdapter).selectedIndex)
        // Picking Weak, at row 1, stores the level 1.
        list.getChildAt(1).performClick()
        idle()

        assertEquals(1, storedVibrateLevel())
        // The vibrate list neither changes the language nor restarts the app.
        val prefs = context.getSharedPreferences("Setting Shared Preferences", Context.MODE_PRIVATE)
        assertNull(prefs.getString("LANGUAGE", null))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theStoredVibrateLevelIsCheckedWhenTheListOpensAgain() {
        val settings = openSettings()
        tapRow(settings, "layoutVibrate")
        // Picks Strong at row 0, then closes the dialog.
        rows(shownDialog(settings)).getChildAt(0).performClick()
        idle()
        shownDialog(settings).dismiss()
        idle()
        // Moves past the 500 ms tap window so the row opens the list again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))

        tapRow(settings, "layoutVibrate")
        assertEquals(0, (rows(shownDialog(settings)).adapter as app.adapter.PlaylistAdapter).selectedIndex)
    }

    @Test
    fun anUnsupportedDeviceLanguageFallsBackToEnglish() {
        // Japanese is not among the choices, so the list falls back to English at index 0 and
        // stores en.
        Locale.setDefault(Locale("ja"))
        val settings = openSettings()
        tapRow(settings, "layoutLanguage")

        val list = rows(shownDialog(settings))
        assertEquals(0, (list.adapter as app.adapter.PlaylistAdapter).selectedIndex)
        val prefs = context.getSharedPreferences("Setting Shared Preferences", Context.MODE_PRIVATE)
        // The fallback is written to LANGUAGE without any row being tapped.
        assertEquals("en", prefs.getString("LANGUAGE", null))
    }

    @Test
    fun howToUseRowOpensTheGuide() {
        val settings = openSettings()
        tapRow(settings, "layoutHowToUse")

        // The guide is pushed on the activity's fragment manager, not as a child of settings, and
        // exactly one must be there.
        val guide = activity.supportFragmentManager.fragments.filterIsInstance<HtgStyleTwoFragment>().singleOrNull()
        assertNotNull(guide)
        // Reads the labels tvLabel1 to tvLabel8 by resource name.
        val steps = (1..8).map {
            guide!!.requireView().findViewById<TextView>(
                context.resources.getIdentifier("tvLabel$it", "id", context.packageName)
            )!!.text.toString()
        }
        // The steps are numbered from 1 in order; for example, the third starts with '3. '.
        assertTrue(steps.withIndex().all { (i, step) -> step.startsWith("${i + 1}. ") })
    }
}
