/*
 * Covers one configuration round trip for a placed widget. First a stored 2x2 volume style is
 * seeded through the repository. Then a widget is created on the shadow AppWidgetManager and
 * updated, so its provider draws the unconfigured layout. Next WidgetUserActivity is started with
 * the widget's id and size, and its only grid row is tapped. Finally the test checks that the
 * activity finishes with RESULT_OK and the widget id, and that the repository now maps that id to
 * the volume style. The repository comes from the application's generated component, so it shares
 * data with the activity.
 */
package app.widgets

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import app.equalizer.ui2.createBoundPlayerService
import app.setup.AppComponents
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItem
import com.elmeza.volume.booter.equalizer.ui.activity.WidgetUserActivity
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget2x2Provider
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import widget.IntList
import widget.IntListType

/** Configuring a placed widget: its empty view opens WidgetUserActivity, a picked style is stored. */
@RunWith(RobolectricTestRunner::class)
class WidgetConfigureTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Taken from the application's generated component, so it sees the style the activity stores.
     */
    private val repository =
        ((context as GeneratedComponentManager<*>).generatedComponent() as AppComponents).localDataRepositoryProvider.get()

    /**
     * Polls check, running the main looper and sleeping 20 ms between attempts. It fails after 10
     * seconds of real time.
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

    @Test
    fun pickingAStyleForANewWidgetStoresItAndReturnsOk() {
        // A style stored before (as the detail screen stores it) is offered for its size.
        repository.addWidget(
            WidgetItem(name = "volume", typeShowLayout = IntListType.TYPE_VOLUME, widgetBG = R.drawable.item_preview_widget_2x2_01_01,
                widget2x2 = R.drawable.item_preview_widget_2x2_01_01, sizeWidget = IntList.w2x2)
        )
        val manager = AppWidgetManager.getInstance(context)
        // Binds a new widget id to Widget2x2Provider with the 2x2 layout. No style is stored for
        // that id yet.
        val widgetId = shadowOf(manager).createWidget(Widget2x2Provider::class.java, R.layout.widget_layout_2x2)
        // The unconfigured widget's empty view carries the intent that opens the screen.
        Widget2x2Provider().onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
        waitFor("the empty layout") { shadowOf(manager).getViewFor(widgetId)?.findViewById<View>(R.id.mw_widget_empty) != null }
        // The intent its empty view opens (WidgetUpdater): the widget's id and size.
        val intent = Intent(context, WidgetUserActivity::class.java)
            .putExtra("Widget_id", widgetId).putExtra("widget_size", 0)

        // Registered before the activity is built, so the activity's binding to the player service
        // finds a service.
        createBoundPlayerService()
        val activity = Robolectric.buildActivity(WidgetUserActivity::class.java, intent).setup().get()
        // Exactly one row is expected: the single 2x2 style seeded above.
        waitFor("the style grid") { activity.binding.rcvWidget.childCount == 1 }
        activity.binding.rcvWidget.getChildAt(0).performClick()

        waitFor("the result") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // -1 is the fallback, so a result without the widget id fails the comparison.
        assertEquals(widgetId, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        // The tap must have stored a row under the placed widget's id.
        val stored = repository.getWidgetByIdWidget(widgetId)
        assertNotNull(stored)
        assertEquals(IntListType.TYPE_VOLUME, stored!!.typeShowLayout)
    }
}
