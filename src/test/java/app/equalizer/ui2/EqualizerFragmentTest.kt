/*
 * Exercises MainActivity's Equalizer tab under Robolectric with the player service bound, reading
 * audio results from the Equalizer held by EqualizerToggleLogger. Each test opens the tab through
 * openEqualizerTab. It then drives presets through the name list, the drop-down sheet, band seek
 * bars, widget broadcasts and the power controls. It checks stored preferences, the fragment's
 * fields, band levels and the broadcasts the shadow application recorded. Theme tests write
 * THEME_ID into the DataStore before opening the tab and remove it in finally, so the stored theme
 * never reaches another test. row() opens the preset list at most once and scrolls to its end
 * before returning a row's binding.
 */
package app.equalizer.ui2

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import app.setup.AppComponents
import audio.equalizer.BandLevels
import android.view.View
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.runBlocking
import app.adapter.EqualizerViewHolder
import app.binding.ItemTripleImageBinding
import app.equalizer.ui.AddPlaylistDialog
import app.equalizer.ui.ConfirmDialog
import app.equalizer.ui.DeleteConfirmDialog
import app.equalizer.ui.EditEqDialogFragment
import app.equalizer.ui.EqualizerPresetFragment
import org.robolectric.shadows.ShadowToast
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget2x2Provider
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget4x2Provider
import coroutine.EqualizerToggleLogger
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The Equalizer tab, page 1 of MainActivity's pager: presets and bands reach the real audiofx
 * Equalizer on the player's session, the power switch is stored and reaches the effects and widgets.
 */
@RunWith(RobolectricTestRunner::class)
class EqualizerFragmentTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The Hilt component cast reaches the same preference and database providers the fragment
     * uses, so stored values can be read back directly.
     */
    private val components = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponents

    /**
     * Twenty main-looper passes with 20 ms real sleeps; this version moves no clock, so
     * openEqualizerTab advances it itself.
     */
    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Before
    fun createService() {
        createBoundPlayerService()
    }

    private fun openEqualizerTab(): EqualizerFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting tab 1 must move the pager to page 1, as asserted below.
        activity.binding.o.getTabAt(1)!!.select()
        idle()
        // The list's name button drops clicks within 500 ms of the device's start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // The pager has to follow the tab, or the fragment looked up next may not be the shown
        // page.
        assertEquals(1, activity.binding.viewPager.currentItem)
        // single() fails unless exactly one EqualizerFragment is attached.
        return activity.supportFragmentManager.fragments.filterIsInstance<EqualizerFragment>().single()
    }

    /** The engine's 0..100 level as a band's millibels, as EqualizerToggleLogger sets it. */
    private fun millibels(level: Int): Short {
        // Maps a 0..100 level linearly onto the effect's level range; with the -1500..1500 range
        // set in the first test, level 50 gives -1500 + 3000 * 50 / 100 = 0, and level 33 gives
        // -1500 + 99000 / 100 = -510, since the product is divided as an integer.
        val range = EqualizerToggleLogger.equalizer!!.bandLevelRange
        return (range[0] + (range[1] - range[0]) * level / 100).toShort()
    }

    @Test
    fun pickingJazzStoresItAndSetsTheBandsAndMovingBandThreeChangesIt() {
        // A 4x2 widget is placed before the tab opens; the pick's WIDGET_ITEM_LIST_CLICK broadcast
        // is checked below.
        shadowOf(AppWidgetManager.getInstance(context)).createWidget(Widget4x2Provider::class.java, R.layout.widget_layout_4x2)
        val fragment = openEqualizerTab()
        // The shadow device reports no level range; give its equalizer a real one (PARAM_LEVEL_RANGE).
        EqualizerToggleLogger.equalizer!!.setParameter(intArrayOf(1), shortArrayOf(-1500, 1500))
        // Tapping the preset name opens the preset list in recyclerView.
        fragment.binding.tvEqualizerName.performClick()
        idle()
        val list = fragment.binding.recyclerView
        // Jazz's place in presetSelector's items is both its adapter position and the index the
        // widget broadcast must carry.
        val jazz = fragment.presetSelector.items.indexOfFirst { it.name == "Jazz" }
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the list scrolls
        // to Jazz and idles before the tap.
        list.scrollToPosition(jazz)
        idle()
        list.findViewHolderForAdapterPosition(jazz)!!.itemView.performClick()
        idle()

        // The pick is stored as the current equalizer and also shown as the name.
        assertEquals("Jazz", components.appPreferencesProvider.get().getCurrentEqualizer())
        assertEquals("Jazz", fragment.binding.tvEqualizerName.text.toString())
        // The last matching broadcast is taken, so any earlier one of the same action does not
        // count.
        val sent = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.last { it.action == "WIDGET_ITEM_LIST_CLICK" }
        assertEquals(jazz, sent.getIntExtra("EQ_SELECTED_POSITION", -1))
        val effect = EqualizerToggleLogger.equalizer!!
        // Bands 1 and 5 of the effect match Jazz's levels through millibels, which only holds with
        // the range set above.
        assertEquals(millibels(BandLevels.JAZZ.band1), effect.getBandLevel(0))
        assertEquals(millibels(BandLevels.JAZZ.band5), effect.getBandLevel(4))

        // Dragging band 3 to its top moves the Custom preset away from Jazz's level.
        val band = fragment.binding.sbBand3
        val time = SystemClock.uptimeMillis()
        // Both events share one down time and go straight to the bar's dispatchTouchEvent; the
        // move ends at y = 0, the bar's top edge.
        band.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, band.width / 2f, band.height / 2f, 0))
        band.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, band.width / 2f, 0f, 0))
        idle()
        // Moving a band switches the selection to Custom, whose eq3 is then the level carried by
        // band index 2.
        assertEquals("Custom", fragment.selectedEqualizer!!.name)
        assertEquals(millibels(fragment.selectedEqualizer!!.eq3), effect.getBandLevel(2))
        assertNotEquals(millibels(BandLevels.JAZZ.band3), effect.getBandLevel(2))
    }

    @Test
    fun powerOffIsStoredDisablesTheEffectsAndTellsThePlacedWidgets() {
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        widgets.createWidget(Widget2x2Provider::class.java, R.layout.widget_layout_2x2)
        val fragment = openEqualizerTab()
        // Power starts on, so the first tap turns it off.
        assertTrue(fragment.isBassEnabled)

        fragment.binding.imgPower.performClick()
        idle()
        assertFalse(fragment.isBassEnabled)
        // The effect itself is disabled, not only the fragment's flag.
        assertFalse(EqualizerToggleLogger.equalizer!!.enabled)
        // The placed 2x2 widget's update is checked through the recorded WIDGET_POWER_CLICK
        // broadcast and its ACTION_CONTROLLER extra.
        val sent = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
            .last { it.action == "WIDGET_POWER_CLICK" }
        assertEquals("ACTION_POWER_EQ_OFF", sent.getStringExtra("ACTION_CONTROLLER"))

        // A second tap re-enables the equalizer effect.
        fragment.binding.imgPower.performClick()
        idle()
        assertTrue(EqualizerToggleLogger.equalizer!!.enabled)
    }

    @Test
    fun aWidgetsPresetBroadcastShowsThePresetAtThatPlaceAndAnUnknownOneChangesNothing() {
        val fragment = openEqualizerTab()
        // The list observer registers one numeric action per preset place (DispatchReceiver kind 4).
        val jazz = fragment.equalizers.indexOfFirst { it.name == "Jazz" }
        // The action is Jazz's index as text, sent as a real broadcast so the registered receiver
        // handles it.
        context.sendBroadcast(Intent(jazz.toString()))
        idle()
        assertEquals("Jazz", fragment.binding.tvEqualizerName.text.toString())
        // The receiver applies the preset's bands as well as the name.
        assertEquals(millibels(BandLevels.JAZZ.band1), EqualizerToggleLogger.equalizer!!.getBandLevel(0))

        // An index equal to equalizers.size is one past the last preset; delivered straight to the
        // receiver, it leaves Jazz shown.
        fragment.widgetReceiver.onReceive(context, Intent(fragment.equalizers.size.toString()))
        assertEquals("Jazz", fragment.binding.tvEqualizerName.text.toString())
    }

    @Test
    fun theStoredWhiteThemeShowsThePowerAsASwitchThatTurnsTheBandsOff() {
        // THEME_ID 7 is stored before the tab opens, and the fragment is expected to report it as
        // themeType.
        runBlocking { app.ui.getSettings(context).edit { it[intPreferencesKey("THEME_ID")] = 7 } }
        try {
            val fragment = openEqualizerTab()
            val binding = fragment.binding
            assertEquals(7, fragment.themeType)
            // In this theme the image power icon is gone and the switch is shown, checked because
            // power starts on.
            assertEquals(View.GONE, binding.imgTurnOnEq.visibility)
            assertEquals(View.VISIBLE, binding.switchTurnOnEq.visibility)
            assertTrue(binding.switchTurnOnEq.isChecked)

            binding.switchTurnOnEq.performClick()
            idle()
            // Turning the switch off clears isTurnOn, disables the effect, unchecks the switch and
            // shows the overlay.
            assertFalse(fragment.isTurnOn)
            assertFalse(EqualizerToggleLogger.equalizer!!.enabled)
            assertFalse(binding.switchTurnOnEq.isChecked)
            assertEquals(View.VISIBLE, binding.viewOverlay.visibility)
        } finally {
            runBlocking {
                app.ui.getSettings(context).edit {
                    // IS_EQ_ON is removed too, because the switch tap stored the off state and
                    // other tests expect power on.
                    it.remove(intPreferencesKey("THEME_ID"))
                    it.remove(booleanPreferencesKey("IS_EQ_ON"))
                }
            }
        }
    }

    @Test
    fun theArcThemeShowsTheBassAndVirtualizerArcsValuesInPercent() {
        runBlocking { app.ui.getSettings(context).edit { it[intPreferencesKey("THEME_ID")] = 10 } }
        try {
            val fragment = openEqualizerTab()
            // The theme may apply after the tab opens; this polls up to 50 times, sleeping 50 ms
            // and idling each time, until themeType reads 10, and does not fail by itself if it
            // never does.
            repeat(50) { if (fragment.themeType != 10) { Thread.sleep(50); idle() } }
            val binding = fragment.binding
            assertEquals(View.VISIBLE, binding.arcVirtualizer.visibility)
            binding.arcVirtualizer.progress = 42.4f
            // The label shows a whole percent: 42.4 reads 42%.
            assertEquals("42%", binding.tvVirtualizerValue.text.toString())
            binding.arcBass.progress = 75f
            // 75 reads 75%.
            assertEquals("75%", binding.tvBassValue.text.toString())
        } finally {
            runBlocking { app.ui.getSettings(context).edit { it.remove(intPreferencesKey("THEME_ID")) } }
        }
    }

    @Test
    fun theDropDownArrowsPresetSheetShowsThePowerAndItsPickReachesTheTab() {
        // The splash opens the purchase store (MMKV) that the sheet's premium check reads.
        ads.AdManagerHelper.getInstance(context)
        val fragment = openEqualizerTab()
        fragment.binding.imgDropDown.performClick()
        idle()
        // The sheet is looked up by PRESET_SHEET_TAG in the tab's child manager, so it belongs to
        // the fragment rather than the activity.
        val sheet = fragment.childFragmentManager.findFragmentByTag(EqualizerFragment.PRESET_SHEET_TAG) as EqualizerPresetFragment
        assertTrue(sheet.binding.f.isChecked)
        assertEquals(View.GONE, sheet.binding.c.visibility)

        val pop = sheet.equalizers.indexOfFirst { it.name == "Pop" }
        // Pop's isVip is false, so picking it is not held back by the premium check.
        assertFalse(sheet.equalizers[pop].isVip)
        sheet.binding.e.scrollToPosition(pop)
        idle()
        sheet.binding.e.findViewHolderForAdapterPosition(pop)!!.itemView.performClick()
        idle()
        // The sheet's pick is stored and reaches the tab's name label.
        assertEquals("Pop", components.appPreferencesProvider.get().getCurrentEqualizer())
        assertEquals("Pop", fragment.binding.tvEqualizerName.text.toString())
    }

    /** The last row of the list, after opening the list from the preset name. */
    private fun row(fragment: EqualizerFragment, position: Int): ItemTripleImageBinding {
        // Opens the list only while layoutEq is not visible, so a second call leaves an open list
        // as it is.
        if (fragment.binding.layoutEq.visibility != View.VISIBLE) fragment.binding.tvEqualizerName.performClick()
        idle()
        val list = fragment.binding.recyclerView
        // Scrolling by the whole scroll range brings the last rows into view; saved presets follow
        // the built-in ones.
        list.scrollBy(0, list.computeVerticalScrollRange())
        // The cast fails the test if that position is not an EqualizerViewHolder.
        return (list.findViewHolderForAdapterPosition(position) as EqualizerViewHolder).binding
    }

    /** The save button's name dialog adds a preset (an empty name is refused); a saved row's edit button renames and deletes it. */
    @Test
    fun aPresetSavedFromTheSaveButtonIsListedRenamedAndDeleted() {
        val fragment = openEqualizerTab()
        // Built-in presets fill positions 0 until builtIn, so the first saved preset lands at
        // position builtIn.
        val builtIn = fragment.eqs.size
        fragment.binding.saveButton.performClick()
        idle()
        val save = fragment.childFragmentManager.fragments.filterIsInstance<AddPlaylistDialog>().single()
        // Confirming an empty name must show the toast and leave the list size unchanged.
        save.binding.makeRequest.performClick()
        idle()
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast())
        assertEquals(builtIn, fragment.eqs.size)
        save.binding.editName.setText("Mine")
        save.binding.makeRequest.performClick()
        idle()
        assertEquals("Mine", row(fragment, builtIn).titleText.text.toString())

        // imageOne on the saved row opens its EditEqDialogFragment.
        row(fragment, builtIn).imageOne.performClick()
        idle()
        val edit = fragment.childFragmentManager.fragments.filterIsInstance<EditEqDialogFragment>().single()
        edit.binding.configProvider.setText("Night")
        // Renaming asks for confirmation; the name changes only after OK in the ConfirmDialog.
        edit.binding.settingsProvider.performClick()
        idle()
        fragment.childFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
            .requireView().findViewById<View>(R.id.btnOk)!!.performClick()
        idle()
        assertEquals("Night", row(fragment, builtIn).titleText.text.toString())

        row(fragment, builtIn).imageOne.performClick()
        idle()
        fragment.childFragmentManager.fragments.filterIsInstance<EditEqDialogFragment>().single()
            .binding.executorService.performClick()
        idle()
        (fragment.childFragmentManager.fragments.filterIsInstance<DeleteConfirmDialog>().single().binding.d as View).performClick()
        idle()
        // After the delete the list is back to the built-ins only, and the equalizer table holds
        // no rows.
        assertEquals(builtIn, fragment.binding.recyclerView.adapter!!.itemCount)
        assertTrue(components.localDataRepositoryProvider.get().database.equalizerDao().getListEqualizers().isEmpty())
    }
}
