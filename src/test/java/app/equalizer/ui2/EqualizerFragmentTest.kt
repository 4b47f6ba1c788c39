package app.equalizer.ui2

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import app.setup.AppComponents
import audio.equalizer.BandLevels
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import datastore.EqualizerEditAction
import o1.EqualizerAction
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget2x2Provider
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
    private val components = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponents

    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Before
    fun createService() = createBoundPlayerService()

    private fun openEqualizerTab(): EqualizerFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.o.getTabAt(1)!!.select()
        idle()
        // The list's name button drops clicks within 500 ms of the device's start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        assertEquals(1, activity.binding.viewPager.currentItem)
        return activity.supportFragmentManager.fragments.filterIsInstance<EqualizerFragment>().single()
    }

    /** The engine's 0..100 level as a band's millibels, as EqualizerToggleLogger sets it. */
    private fun millibels(level: Int): Short {
        val range = EqualizerToggleLogger.equalizer!!.bandLevelRange
        return (range[0] + (range[1] - range[0]) * level / 100).toShort()
    }

    @Test
    fun pickingJazzStoresItAndSetsTheBandsAndMovingBandThreeChangesIt() {
        val fragment = openEqualizerTab()
        // The shadow device reports no level range; give its equalizer a real one (PARAM_LEVEL_RANGE).
        EqualizerToggleLogger.equalizer!!.setParameter(intArrayOf(1), shortArrayOf(-1500, 1500))
        fragment.binding.tvEqualizerName.performClick()
        idle()
        val list = fragment.binding.recyclerView
        val jazz = fragment.presetSelector.items.indexOfFirst { it.name == "Jazz" }
        list.scrollToPosition(jazz)
        idle()
        list.findViewHolderForAdapterPosition(jazz)!!.itemView.performClick()
        idle()

        assertEquals("Jazz", components.appPreferencesProvider.get().getCurrentEqualizer())
        assertEquals("Jazz", fragment.binding.tvEqualizerName.text.toString())
        val effect = EqualizerToggleLogger.equalizer!!
        assertEquals(millibels(BandLevels.JAZZ.band1), effect.getBandLevel(0))
        assertEquals(millibels(BandLevels.JAZZ.band5), effect.getBandLevel(4))

        // Dragging band 3 to its top moves the Custom preset away from Jazz's level.
        val band = fragment.binding.sbBand3
        val time = SystemClock.uptimeMillis()
        band.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, band.width / 2f, band.height / 2f, 0))
        band.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, band.width / 2f, 0f, 0))
        idle()
        assertEquals("Custom", fragment.selectedEqualizer!!.name)
        assertEquals(millibels(fragment.selectedEqualizer!!.eq3), effect.getBandLevel(2))
        assertNotEquals(millibels(BandLevels.JAZZ.band3), effect.getBandLevel(2))
    }

    @Test
    fun powerOffIsStoredDisablesTheEffectsAndTellsThePlacedWidgets() {
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        widgets.createWidget(Widget2x2Provider::class.java, R.layout.widget_layout_2x2)
        val fragment = openEqualizerTab()
        assertTrue(fragment.isBassEnabled)

        fragment.binding.imgPower.performClick()
        idle()
        assertFalse(fragment.isBassEnabled)
        assertFalse(EqualizerToggleLogger.equalizer!!.enabled)
        val sent = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
            .last { it.action == "WIDGET_POWER_CLICK" }
        assertEquals("ACTION_POWER_EQ_OFF", sent.getStringExtra("ACTION_CONTROLLER"))

        fragment.binding.imgPower.performClick()
        idle()
        assertTrue(EqualizerToggleLogger.equalizer!!.enabled)
    }

    /** The save, rename and delete confirms that the preset dialogs hand on, through the view model and the equalizer table. */
    @Test
    fun aSavedPresetIsListedRenamedAndDeleted() {
        val fragment = openEqualizerTab()
        val builtIn = fragment.eqs.size
        fragment.equalizerViewModel.addNewEq(Equalizer(0, R.drawable.ic_equalizer_custom, "Mine", 10, 20, 30, 40, 50, 100, 200))
        idle()
        val mine = fragment.eqs.single { it.name == "Mine" }
        assertEquals(builtIn + 1, fragment.eqs.size)

        EqualizerEditAction(fragment, "Night", mine, 1).invoke(false)
        idle()
        assertEquals("Mine", fragment.eqs.last().name)
        EqualizerEditAction(fragment, "Night", mine, 1).invoke(true)
        idle()
        assertEquals("Night", fragment.eqs.last().name)

        EqualizerAction(fragment.eqs.last(), 5, fragment).invoke(true)
        idle()
        assertEquals(builtIn, fragment.eqs.size)
        assertTrue(components.localDataRepositoryProvider.get().database.equalizerDao().getListEqualizers().isEmpty())
    }
}
