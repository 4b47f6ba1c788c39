/*
 * Robolectric tests for the player service's binding and for the 2x2 widget provider, both run
 * under PlayerTestApplication. The service test creates the service directly, binds it and
 * destroys it at the end. The widget test binds a widget id, sends an update broadcast straight to
 * the provider, and polls the shadow AppWidgetManager until views are pushed for that id.
 */
package com.elmeza.volume.booter.equalizer.service

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import app.player.ServiceBinder
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget2x2Provider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import setup.BaseApplication

/** The Hilt application base alone, without the SDK start-up of VolumeBoosterApplication. */
class PlayerTestApplication : BaseApplication()

@RunWith(RobolectricTestRunner::class)
@Config(application = PlayerTestApplication::class)
class PlayerServiceAndWidgetTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun boundServiceHandsOutItself() {
        val controller = Robolectric.buildService(VolumeBoosterService::class.java).create()
        val service = controller.get()

        // The binder must be the service's own ServiceBinder holding this very instance, and a
        // fresh service is not playing.
        val binder = service.onBind(Intent(context, VolumeBoosterService::class.java))

        assertSame(service, (binder as ServiceBinder).service)
        assertTrue(!service.isPlaying())
        // Tears the created service down before the next test.
        controller.destroy()
    }

    @Test
    fun updateDrawsTheSetUpLayoutOnANewWidget() {
        val manager = shadowOf(AppWidgetManager.getInstance(context))
        val widgetId = 7
        // The id is bound to the provider before the update, so the shadow manager has views to
        // report for it.
        manager.bindAppWidgetId(widgetId, ComponentName(context, Widget2x2Provider::class.java))

        Widget2x2Provider().onReceive(
            context,
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
        )

        // The provider's coroutines run on Dispatchers.IO.
        var view: View? = null
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds, every 20 ms, idling the main looper so that posted work
        // runs.
        while (view == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            view = manager.getViewFor(widgetId)
            if (view == null) Thread.sleep(20)
        }
        assertNotNull("no RemoteViews were pushed for the widget", view)
        // The pushed views must contain mw_widget_empty.
        assertNotNull(view!!.findViewById<View>(R.id.mw_widget_empty))
    }
}
