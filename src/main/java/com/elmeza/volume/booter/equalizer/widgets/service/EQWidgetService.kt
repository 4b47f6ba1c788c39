/*
 * Supplies the equalizer widget's collection factory by rebuilding the widget state from the
 * Intent. It reads the selected equalizer position and a JSON-encoded WidgetItem, parses the JSON
 * with Gson, and passes both, along with the injected preferences, into a new
 * EqualizerWidgetFactory on every call.
 */
package com.elmeza.volume.booter.equalizer.widgets.service

import android.content.Intent
import android.widget.RemoteViewsService
import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItem
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson as JsonHelper
import servicebase.BaseRemoteViewsService
import app.settings.AppPreferences
import app.widget.EqualizerWidgetFactory
import javax.inject.Inject

class EQWidgetService : BaseRemoteViewsService() {

    /**
     * This must be injected before onGetViewFactory runs, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var preferenceHelper: AppPreferences

    private val jsonHelper = JsonHelper()

    override fun onGetViewFactory(intent: Intent): RemoteViewsService.RemoteViewsFactory {
        // If the extra is absent, the position defaults to 0.
        val selectedEQ = intent.getIntExtra("EQ_SELECTED_POSITION", 0)
        val widgetJsonStr = intent.getStringExtra("WIDGET_ITEM")
        val listType = object : TypeToken<WidgetItem>() {}.type
        val widgetItem = jsonHelper.fromJson<WidgetItem>(widgetJsonStr, listType)

        return EqualizerWidgetFactory(
            context = applicationContext,
            widgetItem = widgetItem,
            selectedPosition = selectedEQ,
            preferences = preferenceHelper
        )
    }
}
