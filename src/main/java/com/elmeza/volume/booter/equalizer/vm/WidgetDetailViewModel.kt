/*
 * Holds the state and work behind the widget style screens. It finds a loaded style by its size,
 * stores a picked style for the launcher to pin, and gives a placed widget a style. It can also
 * ask the placed widgets of a provider to redraw. widgetItems must be set before findWidgetBySize
 * or findWidget runs, because the lookup dereferences it with !!. saveWidget launches on this
 * class's own scope, which is job plus the IO dispatcher. changeWidgetSize launches on
 * viewModelScope.
 */
package com.elmeza.volume.booter.equalizer.vm

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.ScopedViewModel
import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import app.equalizer.CreateWidgetCoroutine
import app.equalizer.WidgetLoadCoroutine
import app.settings.AppPreferences
import util.CollectionUtils
import app.widget2.LocalDataRepository
import widget.IntList
import kotlin.coroutines.CoroutineContext

class WidgetDetailViewModel(
    val context: Context,
    val repository: LocalDataRepository
) : ScopedViewModel() {
    /**
     * The parent job of coroutineContext, so the plain launch in saveWidget runs under this job
     * and not under viewModelScope.
     */
    private val job: Job = CollectionUtils.createJob()

    val sizeEvent = MutableLiveData<WidgetItem?>()
    /**
     * A lateinit property that must be assigned before anything reads it, or the read throws.
     */
    lateinit var widgetPreference: AppPreferences
    val updateEvent = MutableLiveData<Any?>()
    val messageEvent = MutableLiveData<Any?>()

    var widgetItems: List<WidgetItem>? = null

    /**
     * Returns the first loaded style whose sizeWidget equals sizeWidget, or null when none
     * matches. It throws if widgetItems is still null.
     */
    fun findWidgetBySize(sizeWidget: IntList): WidgetItem? {
        for (widgetItem in widgetItems!!) {
            if (widgetItem.sizeWidget == sizeWidget) {
                println("Item : $widgetItem")
                return widgetItem
            }
        }
        return null
    }

    fun saveWidget(widget: WidgetItem, type: IntList) {
        launch { storeWidget(widget, type) }
    }

    fun changeWidgetSize(myWidgetModel: WidgetItem, currentSize: IntList, appWidgetId: Int) {
        viewModelScope.launch(Dispatchers.IO) { resizeWidget(myWidgetModel, currentSize, appWidgetId) }
    }

    /** The stored widgets of one size (WidgetsBySizeCoroutine), shown by the widget-user screen. */
    val listWidget = MutableLiveData<List<WidgetItem>>()
    val widgetList: MutableLiveData<List<WidgetItem>> get() = listWidget

    /** The result intent (EXTRA_APPWIDGET_ID) once a placed widget has its style. */
    val widgetEvent = MutableLiveData<Intent>()

    val preferenceHelper: AppPreferences get() = repository.preferences

    fun setActionApplyWidgetDetail(result: Intent) {
        widgetEvent.value = result
    }

    fun notifyWidgetUpdate(context: Context, providerClass: Class<*>) = sendWidgetUpdate(this, context, providerClass)

    fun findWidget(sizeWidget: IntList): WidgetItem? = findWidgetBySize(sizeWidget)

    /** Stores the style and asks the launcher to pin it in the given size (the detail screen). */
    fun applyWidget(widget: WidgetItem, type: IntList) = saveWidget(widget, type)

    /** Gives a placed widget (appWidgetId) the style (the widget-user screen). */
    fun applyWidget(widget: WidgetItem, type: IntList, appWidgetId: Int) = changeWidgetSize(widget, type, appWidgetId)

    private suspend fun storeWidget(widget: WidgetItem, type: IntList) {
        // The when covers all three sizes, so it needs no else. The w4x4 size maps to the
        // Widget4x3 kind.
        CreateWidgetCoroutine(widget, when (type) {
            IntList.w2x2 -> enums.IntList.Widget2x2
            IntList.w4x2 -> enums.IntList.Widget4x2
            IntList.w4x4 -> enums.IntList.Widget4x3
        })
    }

    private suspend fun resizeWidget(widget: WidgetItem, size: IntList, appWidgetId: Int) {
        coroutineScope { WidgetLoadCoroutine(this@WidgetDetailViewModel, widget, appWidgetId, size)(this) }
    }

    /**
     * This scope is used by the launch in saveWidget, so storeWidget runs off the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    companion object {
        fun sendWidgetUpdate(
            model: WidgetDetailViewModel,
            context: Context,
            providerClass: Class<*>
        ) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, providerClass)
            // Sends the broadcast only when at least one widget of that provider is placed, so no
            // intent goes out when nothing would redraw.
            if (appWidgetManager.getAppWidgetIds(componentName).isNotEmpty()) {
                context.sendBroadcast(Intent(context, providerClass).apply { action = "action_update_wg" })
            }
        }
    }
}
