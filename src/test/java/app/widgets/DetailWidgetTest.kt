/*
 * Exercises the widget detail and pinning flow end to end, using the real activities, the shadowed
 * AppWidgetManager and the process-wide EqualizerToggleLogger. setUp enables pin requests and
 * binds the player service before any test builds an activity. Asynchronous results are awaited
 * with waitFor, which polls a condition and runs the main looper between short sleeps. Taps go
 * through click, which first moves the shadow clock forward. The power and equalizer tests share
 * the logger's state, so each one sets the power state it starts from, and one removes the stored
 * power setting when it finishes.
 */
package app.widgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.equalizer.ui2.EqualizerFragment
import app.equalizer.ui2.HomeFragment
import state.HomeState
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import app.equalizer.ui2.createBoundPlayerService
import app.setup.AppComponents
import app.ui.getSettings
import app.widget2.LocalDataRepository
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.SquareListItem
import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItemList
import com.elmeza.volume.booter.equalizer.receiver.WidgetIntentReceiver
import com.elmeza.volume.booter.equalizer.ui.activity.DetailWidgetActivity
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget2x2Provider
import com.google.gson.Gson
import coroutine.EqualizerToggleLogger
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import widget.IntList
import widget.IntListType
import java.time.Duration
import kotlin.math.roundToInt

/**
 * Widget detail and pinning: the detail screen opened with a gallery item's JSON pins the
 * style through AppWidgetManager, the pin callback stores it for the new widget id, and the placed
 * widget's buttons act on the volume and the equalizer engine.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DetailWidgetTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Comes from the application's own generated component, so it reads the same data that the
     * activities, the pin callback and the providers write.
     */
    private val repository =
        ((context as GeneratedComponentManager<*>).generatedComponent() as AppComponents).localDataRepositoryProvider.get()
    private val manager = AppWidgetManager.getInstance(context)

    @Before
    fun setUp() {
        // The launcher accepts pin requests.
        shadowOf(manager).setRequestPinAppWidgetSupported(true)
        // Runs before each test builds any activity, so every binding to the player service finds
        // one.
        createBoundPlayerService()
    }

    /**
     * Polls check until it is true. Between polls it runs the main looper and sleeps 20 ms. It
     * fails with the given name once 10 seconds of real time have passed.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle flushes the work queued by the step that made the check pass.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The gallery's style group whose widgets all draw this type. */
    private fun galleryGroup(type: IntListType): WidgetItemList {
        // Builds a full MainActivity to reach the gallery, because the style groups come from
        // HomeFragment.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mainViewModel().selectFragment(HomeState)
        // The fragment is looked up anew on each call because it may not be attached yet when the
        // wait starts.
        val gallery = { main.supportFragmentManager.findFragmentById(main.binding.d.id) as? HomeFragment }
        // The wait ends only once the gallery's view model has loaded its bands, and the styles
        // are read only after that.
        waitFor("the gallery") { gallery()?.viewModel?.bands?.isNotEmpty() == true }
        // Takes the first of the style pairs whose widgets all draw the given type. first() throws
        // if no group matches.
        return gallery()!!.styles().map { it.first }.first { group -> group.result.all { it.typeShowLayout == type } }
    }

    /** A gallery item as HomeFragment hands it over: one style group with its widgets of each size. */
    private fun galleryItemJson(type: IntListType, group: WidgetItemList = galleryGroup(type)): String =
        Gson().toJson(SquareListItem(group))

    /**
     * With a null json the extra is left out entirely, which is the case the no-item test covers.
     */
    private fun openDetail(json: String?): DetailWidgetActivity {
        val intent = Intent(context, DetailWidgetActivity::class.java)
        if (json != null) intent.putExtra("ACTION_CLICK_WIDGET", json)
        return Robolectric.buildActivity(DetailWidgetActivity::class.java, intent).setup().get()
    }

    private fun click(view: View) {
        // Moves the shadow clock 600 ms forward before each tap, so consecutive taps are never at
        // the same app time.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        view.performClick()
    }

    /**
     * Only widgets bound to Widget2x2Provider are counted. Pins through other providers do not
     * show up here.
     */
    private fun placed2x2Ids(): IntArray = manager.getAppWidgetIds(ComponentName(context, Widget2x2Provider::class.java))

    /** Opens the detail, taps "add 2x2" and waits for the pinned widget to be drawn; returns its id. */
    private fun pin2x2(type: IntListType, shownView: Int): Int {
        val activity = openDetail(galleryItemJson(type))
        click(activity.binding.btnAdd2x2)
        waitFor("the pinned widget") { placed2x2Ids().isNotEmpty() }
        // single() fails if more than one 2x2 widget exists, so each pin must be the first one in
        // its test.
        val widgetId = placed2x2Ids().single()
        // The style's own view turning visible shows that the provider drew the stored style for
        // this id.
        waitFor("the style drawn") { shadowOf(manager).getViewFor(widgetId)?.findViewById<View>(shownView)?.visibility == View.VISIBLE }
        return widgetId
    }

    @Test
    fun addPinsTheStyleAndTheCallbackStoresItForTheNewId() {
        val activity = openDetail(galleryItemJson(IntListType.TYPE_VOLUME))
        // The previews show the group's 2x2 and 4x2 pictures.
        assertNotNull(activity.binding.imgCheck2x2.drawable)
        assertNotNull(activity.binding.imgCheck4x2.drawable)
        // Nothing is placed before the tap, so the count after it can only come from this pin.
        assertEquals(0, placed2x2Ids().size)

        click(activity.binding.btnAdd2x2)
        waitFor("the pinned widget") { placed2x2Ids().isNotEmpty() }
        val widgetId = placed2x2Ids().single()
        // The pin and the storing of the style happen one after the other, so the stored row gets
        // its own wait.
        waitFor("the stored widget") { repository.getWidgetByIdWidget(widgetId) != null }
        val stored = repository.getWidgetByIdWidget(widgetId)!!
        assertEquals(IntListType.TYPE_VOLUME, stored.typeShowLayout)
        assertEquals(IntList.w2x2, stored.sizeWidget)
        // The provider draws the volume style: the row of volume buttons.
        waitFor("the volume buttons") {
            shadowOf(manager).getViewFor(widgetId)?.findViewById<View>(R.id.parentListButton)?.visibility == View.VISIBLE
        }
    }

    @Test
    fun aStyleWithoutTheTappedSizePinsNothing() {
        val group = galleryGroup(IntListType.TYPE_VOLUME)
        // Copies the volume group without its w4x4 items and sends that copy as the detail
        // screen's item.
        val activity = openDetail(galleryItemJson(IntListType.TYPE_VOLUME, group.copy(result = group.result.filter { it.sizeWidget != IntList.w4x4 })))
        // The group has no 4x3 widget, so "add 4x3" finds none and asks for no pin.
        click(activity.binding.btnAdd4x3)
        // There is no event to wait for, so a short sleep and an idle give any stray pin request
        // time to land before the counts are checked.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, manager.getAppWidgetIds(ComponentName(context, com.elmeza.volume.booter.equalizer.widgets.provider.Widget4x3Provider::class.java)).size)
        assertEquals(0, placed2x2Ids().size)
    }

    @Test
    fun withoutAnItemTheScreenShowsNoPreviewAndPinsNothing() {
        val activity = openDetail(null)
        // With no item extra, the 2x2 preview has no drawable.
        assertEquals(null, activity.binding.imgCheck2x2.drawable)
        click(activity.binding.btnAdd2x2)
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, placed2x2Ids().size)
    }

    @Test
    fun backLeavesTheScreen() {
        val activity = openDetail(galleryItemJson(IntListType.TYPE_VOLUME))
        click(activity.binding.toolbar.imgLeft)
        // Tapping the toolbar's left image must set the activity finishing.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theVolumeButtonSetsTheMusicVolume() {
        val widgetId = pin2x2(IntListType.TYPE_VOLUME, R.id.parentListButton)
        val audio = context.getSystemService(AudioManager::class.java)!!
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // The 60% button of a 2x2 widget: 60% of the maximum, halved as the widget applies it.
        val expected = (0.6f * max).roundToInt() / 2
        // The volume must differ from the target before the tap, or the wait below could pass
        // without the button doing anything.
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) != expected)

        shadowOf(manager).getViewFor(widgetId)!!.findViewById<View>(R.id.btn60)!!.performClick()
        waitFor("the music volume") { audio.getStreamVolume(AudioManager.STREAM_MUSIC) == expected }
    }

    @Test
    fun thePowerButtonTurnsTheEngineOnAndTheWidgetShowsIt() {
        // The logger's power state outlives single tests, so this test forces it off before
        // pinning.
        EqualizerToggleLogger.setPowerOff()
        val widgetId = pin2x2(IntListType.TYPE_POWER, R.id.parentPowerEq)
        assertFalse(EqualizerToggleLogger.isPowerOn())
        // The widget must first be drawn in the off state, judged by the power button's centre
        // pixel.
        assertEquals(OFF_COLOR, powerButtonCentre(widgetId))

        shadowOf(manager).getViewFor(widgetId)!!.findViewById<View>(R.id.btn_power_eq)!!.performClick()
        waitFor("the engine on") { EqualizerToggleLogger.isPowerOn() }
        waitFor("the button drawn on") { powerButtonCentre(widgetId) == ON_COLOR }
        // When the logger holds an equalizer, it must be enabled. When it holds none, the
        // assertion passes.
        assertEquals(true, EqualizerToggleLogger.equalizer?.enabled ?: true)
    }

    /** Opens MainActivity and shows its Equalizer tab, as the tab strip's second tab does. */
    private fun openEqualizerTab(): EqualizerFragment {
        // Builds a new MainActivity and selects its second tab.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.o.getTabAt(1)!!.select()
        waitFor("the Equalizer tab") { main.supportFragmentManager.fragments.any { it is EqualizerFragment } }
        // single() fails if more than one EqualizerFragment is attached.
        return main.supportFragmentManager.fragments.filterIsInstance<EqualizerFragment>().single()
    }

    @Test
    fun aListPickReachesTheOpenEqualizerTab() {
        val tab = openEqualizerTab()
        // Before any pick, the tab shows the name "Custom".
        assertEquals("Custom", tab.binding.tvEqualizerName.text.toString())
        // A row's tap: the list's template (WIDGET_ITEM_LIST_CLICK to this receiver) filled in with
        // the row's position, as EqualizerWidgetFactory sets it. Robolectric cannot draw a placed
        // list widget: its adapter asks the factory's count before onDataSetChanged.
        context.sendBroadcast(Intent(context, WidgetIntentReceiver::class.java)
            .setAction("WIDGET_ITEM_LIST_CLICK").putExtra("EQ_SELECTED_POSITION", 15))
        // The test expects the list row at position 15 to be "Rock Piano", and that name must
        // reach the tab that is already open.
        waitFor("Rock Piano shown") { tab.binding.tvEqualizerName.text.toString() == "Rock Piano" }
    }

    @Test
    fun aPowerTapBeforeTheEqualizerTabOpensKeepsItOff() {
        // Starts with the engine on so that one widget tap turns it off.
        EqualizerToggleLogger.setPowerOn()
        val widgetId = pin2x2(IntListType.TYPE_POWER, R.id.parentPowerEq)
        shadowOf(manager).getViewFor(widgetId)!!.findViewById<View>(R.id.btn_power_eq)!!.performClick()
        waitFor("the engine off") { !EqualizerToggleLogger.isPowerOn() }
        try {
            val tab = openEqualizerTab()
            // The tab opened after the tap must read the stored off state. isBassEnabled going
            // false shows that it did.
            waitFor("the tab's power off") { !tab.isBassEnabled }
            assertFalse(EqualizerToggleLogger.isPowerOn())
        } finally {
            // Removes the stored power setting even when an assertion fails, so later tests do not
            // start with the engine off.
            runBlocking { getSettings(context).edit { it.remove(LocalDataRepository.IS_EQ_ON_KEY) } }
        }
    }

    private fun powerButtonCentre(widgetId: Int): Int? {
        // Returns null while the widget is not drawn yet, or when the button's drawable is not a
        // BitmapDrawable. That lets the waits keep polling.
        val image = shadowOf(manager).getViewFor(widgetId)?.findViewById<ImageView>(R.id.btn_power_eq) ?: return null
        val bitmap = (image.drawable as? BitmapDrawable)?.bitmap ?: return null
        // Samples the single pixel at the bitmap's centre as an ARGB int.
        return bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
    }

    private companion object {
        /**
         * toInt keeps the low 32 bits of the Long, so each value matches getPixel's ARGB int,
         * alpha included.
         */
        const val ON_COLOR = 0xFF4BE876.toInt()
        const val OFF_COLOR = 0xFF45494F.toInt()
    }
}
