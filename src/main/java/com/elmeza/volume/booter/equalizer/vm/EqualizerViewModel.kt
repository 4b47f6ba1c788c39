package com.elmeza.volume.booter.equalizer.vm

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.equalizer.DeleteEqualizer
import app.equalizer.EqualizerTableLoader
import app.equalizer.LoadEqualizersTask
import app.equalizer.RenameEqualizer
import app.equalizer.SaveEqualizerSelection
import app.base.ScopedViewModel
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.data.model.reponse.EqualizerDataResult
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget2x2Provider
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget4x2Provider
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget4x3Provider
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import app.ui.getSettings
import androidx.datastore.preferences.core.edit
import datastore.TransformedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.settings.AppPreferences
import state.EqualizersState
import state.EventLiveData
import state.Resource
import app.widget2.LocalDataRepository
import app.equalizer.ApplyEqualizerPreset

/**
 * Exposes equalizer presets, power state and the selected preset; each data call is launched on
 * the IO dispatcher in viewModelScope.
 */
class EqualizerViewModel(
    @JvmField val repository: LocalDataRepository,
    val preferences: AppPreferences
) : ScopedViewModel() {
    @JvmField val equalizerRepository = repository.database.equalizerDao()
    @JvmField val equalizers = MutableStateFlow<Any>(EqualizersState)
    val equalizersState = equalizers

    val toastEvent = EventLiveData<Resource<String?>>()
    val navigationEvent = EventLiveData<Any>()
    val powerState = repository.isEqOnFlow
    @JvmField val selectedState = MutableStateFlow(null as Equalizer?)
    val selectedFlow = selectedState
    /** The selected equalizer as the editing sheet shows it ("EQ: name" and its thumbnail). */
    val equalizerFlow = selectedState
    /**
     * The preset list, built-in presets first, then the saved ones (LoadEqualizersTask).
     */
    val equalizerLiveData = MutableLiveData<Resource<List<Equalizer>>>()
    /**
     * The stored choice among them, or the first preset while none is stored.
     */
    val selectionLiveData = MutableLiveData<Resource<Equalizer>>()

    init {
        // Observation starts at construction, without waiting for a caller to request a load.
        viewModelScope.launch(Dispatchers.IO) { observeEqualizers() }
    }

    /** The stored theme as the checked-list dialog restyles its list for it (ThemeStyler kind 3). */
    val equalizerState = MutableSharedFlow<Int>(replay = 1)

    /** Reads the stored theme (THEME_ID) into [equalizerState]. */
    fun loadSettings() {
        viewModelScope.launch { equalizerState.emit(repository.themeIdFlow.first()) }
    }

    /** The preset sheet's power switch (SwitchCheckedListener kind 0): stores IS_EQ_ON, which [powerState] follows. */
    fun setEqualizerEnabled(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            getSettings(repository.context).edit { it[LocalDataRepository.IS_EQ_ON_KEY] = enabled }
        }
    }

    /** Stores the tapped row of the checked-list dialog as the vibrate level (VIBRATE_LEVEL). */
    fun applyEqualizerPreset(position: Int) {
        viewModelScope.launch { ApplyEqualizerPreset(this@EqualizerViewModel, position).run() }
    }

    fun loadEqualizers() {
        viewModelScope.launch(Dispatchers.IO) { fetchEqualizers() }
    }

    fun showLoading() {
        // LiveData.setValue must be called on the main thread, so this method must be called from
        // it too; the reload itself then runs on IO.
        toastEvent.value = Resource(4, null)
        viewModelScope.launch(Dispatchers.IO) { reloadEqualizers() }
    }

    fun applyEqualizer(equalizer: Equalizer) {
        viewModelScope.launch(Dispatchers.IO) { saveSelectedEqualizer(equalizer) }
    }

    /** Stores a new preset in the equalizer table and reloads the list, so it shows there. */
    fun addNewEq(equalizer: Equalizer) {
        viewModelScope.launch(Dispatchers.IO) {
            equalizerRepository.insertEqualizer(equalizer)
            reloadEqualizers()
        }
    }

    /** Stores the preset under its new name (RenameEqualizer) and reloads the list. */
    fun renameEqualizer(equalizer: Equalizer, newName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            (RenameEqualizer(this@EqualizerViewModel, equalizer, newName, null) as suspend CoroutineScope.() -> Unit)(this)
            reloadEqualizers()
        }
    }

    /** Deletes the preset's row (DeleteEqualizer) and reloads the list. */
    fun deleteEqualizer(equalizer: Equalizer) {
        viewModelScope.launch(Dispatchers.IO) {
            (DeleteEqualizer(this@EqualizerViewModel, equalizer, null) as suspend CoroutineScope.() -> Unit)(this)
            reloadEqualizers()
        }
    }

    /**
     * Asks the equalizer table for its live query (EqualizerTableLoader).
     */
    private suspend fun observeEqualizers() = EqualizerTableLoader(this).invoke(viewModelScope)

    private fun fetchEqualizers() = LoadEqualizersTask(this).run()

    private fun reloadEqualizers() = LoadEqualizersTask(this).run()

    /**
     * Stores the choice by name (CURRENT_EQUALIZER) and publishes it on selectedFlow.
     */
    private fun saveSelectedEqualizer(equalizer: Equalizer) {
        SaveEqualizerSelection(this, equalizer).run()
        selectedState.value = equalizer
    }

    /** Shows equalizer as the selection (selectionLiveData, selectedFlow) without storing it. */
    fun setSelectedEqualizer(equalizer: Equalizer) {
        selectionLiveData.value = Resource.success(equalizer)
        selectedState.value = equalizer
    }

    /** Stores the equalizer's row in the equalizer table. */
    fun saveEqualizer(equalizer: Equalizer) {
        viewModelScope.launch(Dispatchers.IO) { equalizerRepository.insertEqualizer(equalizer) }
    }

    /** Lets go of the equalizer held as the selection on selectedFlow. */
    fun releaseEqualizer() {
        selectedState.value = null
    }

    /** Tells the widgets of providerClass the power state (WIDGET_POWER_CLICK). */
    fun updateWidget(activity: FragmentActivity, providerClass: Class<*>, isEqOn: Boolean) =
        notifyWidgetPowerClick(activity, providerClass, isEqOn)

    /** Tells the widgets of providerClass the selected preset's position (WIDGET_ITEM_LIST_CLICK). */
    fun updateWidget(context: Context, providerClass: Class<*>, position: Int) =
        notifyWidgetItemClick(context as ViewComponentManager.FragmentContextWrapper, providerClass, position)

    /** The selected preset's virtualizer strength in percent (the Equalizer tab's PlayerStateCollector). */
    val stateFlow = selectedFlow.filterNotNull().map { it.virtualizer / 10 }

    /** The preset sheet's close requests (true asks it to close). */
    val events = MutableStateFlow(false)

    fun setDismissDialog(dismiss: Boolean) {
        events.value = dismiss
    }

    /** The stored power (IS_EQ_ON), on while nothing is stored, as the preset sheet shows it. */
    val state = TransformedFlow(getSettings(repository.context).data, 7)

    /** The outcome of the last add, rename or delete; null once it has been shown. */
    val dataResult = MutableStateFlow<EqualizerDataResult?>(null)

    fun resetDataResult() {
        dataResult.value = null
    }

    /** The preset list changed: the placed widgets redraw theirs. */
    fun notifyEqualizersChanged(context: ViewComponentManager.FragmentContextWrapper) = updateAllWidgets(context)

    companion object {
        /**
         * Asks each of the three widget providers to refresh; a provider with no widget ids is
         * skipped.
         */
        fun updateAllWidgets(context: ViewComponentManager.FragmentContextWrapper) {
            notifyWidgetProvider(context, Widget2x2Provider::class.java)
            notifyWidgetProvider(context, Widget4x2Provider::class.java)
            notifyWidgetProvider(context, Widget4x3Provider::class.java)
        }

        private fun notifyWidgetProvider(context: ViewComponentManager.FragmentContextWrapper, providerClass: Class<*>) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, providerClass)
            // An empty id array means no widget of this provider exists, so no broadcast is sent.
            if (appWidgetManager.getAppWidgetIds(componentName).isNotEmpty()) {
                // Explicit intent to the provider class, so only that receiver gets
                // "action_update_wg".
                context.sendBroadcast(Intent(context, providerClass).apply { action = "action_update_wg" })
            }
        }

        /**
         * The receiver reads the tapped row index from the "EQ_SELECTED_POSITION" extra.
         */
        fun notifyWidgetItemClick(context: ViewComponentManager.FragmentContextWrapper, clazz: Class<*>, selectedIndex: Int) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, clazz)
            if (appWidgetManager.getAppWidgetIds(componentName).isNotEmpty()) {
                context.sendBroadcast(Intent(context, clazz).apply {
                    action = "WIDGET_ITEM_LIST_CLICK"
                    putExtra("EQ_SELECTED_POSITION", selectedIndex)
                })
            }
        }

        fun notifyWidgetPowerClick(context: FragmentActivity, clazz: Class<*>, isEqOn: Boolean) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, clazz)
            if (appWidgetManager.getAppWidgetIds(componentName).isNotEmpty()) {
                context.sendBroadcast(Intent(context, clazz).apply {
                    action = "WIDGET_POWER_CLICK"
                    // Power state travels as one of two strings, "ACTION_POWER_EQ_ON" or
                    // "ACTION_POWER_EQ_OFF", not as a boolean.
                    putExtra("ACTION_CONTROLLER", if (isEqOn) "ACTION_POWER_EQ_ON" else "ACTION_POWER_EQ_OFF")
                })
            }
        }
    }
}
