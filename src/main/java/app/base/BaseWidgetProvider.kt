/*
 * Serves as a base home-screen widget receiver for an equalizer app: on the first broadcast it
 * pulls a LocalDataRepository and AppPreferences from the Hilt application component, then handles
 * custom click and update actions by intent action. Each action branch recomputes the shared
 * fields selectedPosition, powerState, volumeState and playState, then launches coroutines that
 * are handed this provider, on a scope built from Dispatchers.IO and a SupervisorJob.
 * selectedPosition is the index of the current equalizer name in a list of built-in presets
 * followed by saved custom equalizers. The "volume_create_widget" action also decodes a WidgetItem
 * from JSON and pushes RemoteViews for one widget straight away. onUpdate and onDeleted, reached
 * through AppWidgetProvider's own dispatch, launch per-widget and whole-set jobs.
 */
package app.base

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.settings.AppPreferences
import app.setup.AppComponents
import app.widget2.LocalDataRepository
import app.widget2.getCustomEqualizers
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItem
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager
import coroutine.EqualizerToggleLogger as EqualizerSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import volume.widget.WidgetRemoteViews
import widget.IntList
import kotlin.coroutines.CoroutineContext

/**
 * Base class for widget providers with common functionality.
 */
abstract class BaseWidgetProvider : AppWidgetProvider(), CoroutineScope {
    /**
     * Assigned only in injectDependencies; reading it before the first broadcast has been handled
     * throws UninitializedPropertyAccessException.
     */
    lateinit var repository: LocalDataRepository

    /**
     * Like repository, this must be injected before any onReceive branch reads it for the current
     * equalizer or play state.
     */
    lateinit var preferenceHelper: AppPreferences

    /**
     * Volatile so that the unlocked first check in injectDependencies sees a true written by
     * another thread, which lets later calls skip the lock.
     */
    @Volatile var injected = false
    val lock = Any()

    /**
     * Resolved from the runtime class, so log lines carry the concrete subclass's name rather than
     * this base class's name.
     */
    val tag: String = this::class.java.simpleName
    /**
     * A SupervisorJob keeps one failing launched job from cancelling its sibling jobs or the scope
     * itself.
     */
    val scope = SupervisorJob()
    abstract fun getWidgetSize(): IntList

    /**
     * Cached manager, set by onUpdate or fetched lazily in the widget-creation branch before it
     * pushes views.
     */
    var appWidgetManager: AppWidgetManager? = null

    /**
     * These four fields start empty or zero and are overwritten piecemeal: only the volume-click
     * branch writes volumeState, so the other branches leave it as it was on this instance.
     */
    var powerState: String = ""
    var volumeState: String = ""
    var playState: String = ""
    var selectedPosition = 0

    /**
     * Uses double-checked locking. The unlocked test avoids the monitor once injection is done,
     * and the second test inside the lock stops two racing threads from both fetching providers.
     */
    fun injectDependencies(context: Context?, intent: Intent?) {
        if (!injected) {
            synchronized(lock) {
                if (!injected) {
                    // Hilt's Contexts helper resolves the Application from the context; a non-Hilt
                    // application then fails the require below with IllegalArgumentException.
                    val application = Contexts.getApplication(context!!.applicationContext)
                    require(application is GeneratedComponentManager<*>) {
                        "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: ${application::class.java}"
                    }

                    // The component is cast to AppComponents, and both dependencies come from its
                    // provider getters.
                    val applicationComponent = application.generatedComponent() as AppComponents
                    repository = applicationComponent.localDataRepositoryProvider.get()
                    preferenceHelper = applicationComponent.appPreferencesProvider.get()
                    // Set last, after both lateinit fields are assigned, so a thread that reads
                    // true through the volatile field also sees the injected objects.
                    injected = true
                }
            }
        }

        // AppWidgetProvider's onReceive routes the standard widget broadcasts to onUpdate,
        // onDeleted and onEnabled; calling it after injection lets those callbacks use the
        // repository.
        super.onReceive(context, intent)
    }

    /**
     * Injection and the standard dispatch happen first, and only then are the custom actions below
     * matched; an action that matches no branch does nothing more.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        injectDependencies(context, intent)

        if (context == null) {
            Log.e(tag, "onReceive: intent= null")
            return
        }

        if (intent == null) {
            Log.e(tag, "onReceive: intent= null")
            return
        }

        Log.e(tag, "onReceive: " + intent)

        // A value of -1 marks a missing widget id, and only the widget-creation branch checks for
        // it.
        val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
        // This is null when the intent carries no extras, which makes the widget-creation branch
        // skip building views.
        val bundle: Bundle? = intent.extras

        when (intent.action) {
            "WIDGET_ITEM_LIST_CLICK" -> {
                // Here the position comes from the click itself, defaulting to 0, rather than from
                // the stored equalizer name as in the other branches.
                selectedPosition = intent.getIntExtra("EQ_SELECTED_POSITION", 0)
                // This reads the stored "eqswitch" flag, which defaults to on when it or the
                // preferences object is missing. The volume and music branches ask
                // EqualizerSettings.isPowerOn() instead.
                powerState =
                    if (EqualizerSettings.preferences?.getBoolean("eqswitch", true) ?: true) "ACTION_POWER_EQ_ON" else "ACTION_POWER_EQ_OFF"
                playState =
                    if (preferenceHelper.isPlayingSong()) "com.elmeza.volume.booter.equalizer.play" else "com.elmeza.volume.booter.equalizer.pause"

                launch { VolumeClickUpdate4(this@BaseWidgetProvider)() }
                // The job object is cast to the suspend block type that launch expects and runs on
                // the same IO-plus-supervisor scope as the update job above.
                launch(block = RefreshAllWidgetsJobOne(this, context, null) as suspend CoroutineScope.() -> Unit)
            }

            "action_update_wg" -> {
                // Builds presets first, then custom equalizers, and finds the current name by
                // exact match. For example, presets [A, B, C] and customs [X, Y] with current "Y"
                // give 4. An empty stored name is looked up as "Custom", and a name that is not
                // found gives -1.
                selectedPosition =
                    preferenceHelper.getCurrentEqualizer()
                        .ifEmpty { "Custom" }
                        .let { equalizerName ->
                            // Built-in presets come first, followed by the saved equalizers
                            ArrayList(
                                EqualizerSettings.getPresets().map { preset ->
                                    Equalizer(
                                        0,
                                        name = preset.displayName,
                                        eq1 = preset.bands.band1,
                                        eq2 = preset.bands.band2,
                                        eq3 = preset.bands.band3,
                                        eq4 = preset.bands.band4,
                                        eq5 = preset.bands.band5,
                                        bass = preset.bands.band6,
                                        virtualizer = preset.bands.band7,
                                    )
                                },
                            ).apply { addAll(repository.getCustomEqualizers()) }
                                .indexOfFirst { it.name == equalizerName }
                        }
                // A missing preferences object or a missing "eqswitch" key both count as on.
                powerState =
                    if (EqualizerSettings.preferences?.getBoolean("eqswitch", true) ?: true) "ACTION_POWER_EQ_ON" else "ACTION_POWER_EQ_OFF"
                playState =
                    if (preferenceHelper.isPlayingSong()) "com.elmeza.volume.booter.equalizer.play" else "com.elmeza.volume.booter.equalizer.pause"

                // The two launches are independent, so on Dispatchers.IO the refresh can finish
                // before the update job does.
                launch { VolumeClickUpdate5(this@BaseWidgetProvider)() }
                launch(block = RefreshAllWidgetsJobTwo(this, context, null) as suspend CoroutineScope.() -> Unit)
            }

            "WIDGET_POWER_CLICK" -> {
                // getStringExtra returns null when the extra is absent, and Kotlin's toString on a
                // null String? yields the text "null", which is then stored as the power state.
                powerState = intent.getStringExtra("ACTION_CONTROLLER").toString()
                selectedPosition =
                    preferenceHelper.getCurrentEqualizer()
                        .ifEmpty { "Custom" }
                        .let { equalizerName ->
                            ArrayList(
                                EqualizerSettings.getPresets().map { preset ->
                                    Equalizer(
                                        0,
                                        name = preset.displayName,
                                        eq1 = preset.bands.band1,
                                        eq2 = preset.bands.band2,
                                        eq3 = preset.bands.band3,
                                        eq4 = preset.bands.band4,
                                        eq5 = preset.bands.band5,
                                        bass = preset.bands.band6,
                                        virtualizer = preset.bands.band7,
                                    )
                                },
                            ).apply { addAll(repository.getCustomEqualizers()) }
                                .indexOfFirst { it.name == equalizerName }
                        }
                playState =
                    if (preferenceHelper.isPlayingSong()) "com.elmeza.volume.booter.equalizer.play" else "com.elmeza.volume.booter.equalizer.pause"

                // Two update jobs and a refresh are launched together; their launch order does not
                // fix the order in which they finish.
                launch { VolumeClickUpdate0(this@BaseWidgetProvider)() }
                launch { VolumeClickUpdate1(this@BaseWidgetProvider)() }
                launch(block = RefreshAllWidgetsJobThree(this, context, null) as suspend CoroutineScope.() -> Unit)
            }

            "WIDGET_VOLUME_CLICK" -> {
                // Unlike the list-click and update branches, this reads the power state from
                // EqualizerSettings.isPowerOn() rather than from the "eqswitch" preference.
                powerState =
                    if (EqualizerSettings.isPowerOn()) "ACTION_POWER_EQ_ON" else "ACTION_POWER_EQ_OFF"
                // The volume command comes from the "ACTION_CONTROLLER" extra; if that extra is
                // absent it becomes "null", as in the power branch.
                volumeState = intent.getStringExtra("ACTION_CONTROLLER").toString()
                selectedPosition =
                    preferenceHelper.getCurrentEqualizer()
                        .ifEmpty { "Custom" }
                        .let { equalizerName ->
                            ArrayList(
                                EqualizerSettings.getPresets().map { preset ->
                                    Equalizer(
                                        0,
                                        name = preset.displayName,
                                        eq1 = preset.bands.band1,
                                        eq2 = preset.bands.band2,
                                        eq3 = preset.bands.band3,
                                        eq4 = preset.bands.band4,
                                        eq5 = preset.bands.band5,
                                        bass = preset.bands.band6,
                                        virtualizer = preset.bands.band7,
                                    )
                                },
                            ).apply { addAll(repository.getCustomEqualizers()) }
                                .indexOfFirst { it.name == equalizerName }
                        }
                playState =
                    if (preferenceHelper.isPlayingSong()) "com.elmeza.volume.booter.equalizer.play" else "com.elmeza.volume.booter.equalizer.pause"

                // Only the refresh job is launched here, with no separate click-update job.
                launch(block = RefreshAllWidgetsJobFour(this, context, null) as suspend CoroutineScope.() -> Unit)
            }

            "MUSIC_CONTROLLER" -> {
                powerState =
                    if (EqualizerSettings.isPowerOn()) "ACTION_POWER_EQ_ON" else "ACTION_POWER_EQ_OFF"
                // The play state comes from the intent rather than from isPlayingSong(), so the
                // widget shows the command that was sent.
                playState = intent.getStringExtra("ACTION_CONTROLLER").toString()
                selectedPosition =
                    preferenceHelper.getCurrentEqualizer()
                        .ifEmpty { "Custom" }
                        .let { equalizerName ->
                            ArrayList(
                                EqualizerSettings.getPresets().map { preset ->
                                    Equalizer(
                                        0,
                                        name = preset.displayName,
                                        eq1 = preset.bands.band1,
                                        eq2 = preset.bands.band2,
                                        eq3 = preset.bands.band3,
                                        eq4 = preset.bands.band4,
                                        eq5 = preset.bands.band5,
                                        bass = preset.bands.band6,
                                        virtualizer = preset.bands.band7,
                                    )
                                },
                            ).apply { addAll(repository.getCustomEqualizers()) }
                                .indexOfFirst { it.name == equalizerName }
                        }

                // As in the other branches, the click job and the refresh job run concurrently.
                launch { VolumeClickUpdate3(this@BaseWidgetProvider)() }
                launch(block = RefreshAllWidgetsJobFive(this, context, null) as suspend CoroutineScope.() -> Unit)
            }

            "volume_create_widget" -> {
                // The position is recomputed from the stored equalizer name, the same way as in
                // the update and power branches.
                selectedPosition =
                    preferenceHelper.getCurrentEqualizer()
                        .ifEmpty { "Custom" }
                        .let { equalizerName ->
                            ArrayList(
                                EqualizerSettings.getPresets().map { preset ->
                                    Equalizer(
                                        0,
                                        name = preset.displayName,
                                        eq1 = preset.bands.band1,
                                        eq2 = preset.bands.band2,
                                        eq3 = preset.bands.band3,
                                        eq4 = preset.bands.band4,
                                        eq5 = preset.bands.band5,
                                        bass = preset.bands.band6,
                                        virtualizer = preset.bands.band7,
                                    )
                                },
                            ).apply { addAll(repository.getCustomEqualizers()) }
                                .indexOfFirst { it.name == equalizerName }
                        }
                powerState =
                    if (EqualizerSettings.preferences?.getBoolean("eqswitch", true) ?: true) "ACTION_POWER_EQ_ON" else "ACTION_POWER_EQ_OFF"
                playState =
                    if (preferenceHelper.isPlayingSong()) "com.elmeza.volume.booter.equalizer.play" else "com.elmeza.volume.booter.equalizer.pause"

                // This job is launched whether or not the intent carries extras.
                launch { VolumeClickUpdate2(this@BaseWidgetProvider)() }

                // Without extras the branch ends after the launch above and no views are pushed.
                if (bundle != null) {
                    // Gson returns null for a null JSON string, so a missing "model_set_widget"
                    // extra leads to the early return below.
                    val widgetItem = Gson().fromJson(
                        intent.getStringExtra("model_set_widget"),
                        WidgetItem::class.java,
                    )

                    // Nothing is built unless both a real widget id and a decoded item are
                    // present.
                    if (widgetId == -1 || widgetItem == null) {
                        return
                    }
                    // Reuses a manager already cached by onUpdate, if there is one.
                    if (appWidgetManager == null) {
                        appWidgetManager = AppWidgetManager.getInstance(context)
                    }
                    // Runs alongside the synchronous view push below; the job is given the decoded
                    // item and the widget id.
                    launch(block = WidgetItemUpdateJob(this, widgetItem, widgetId, null) as suspend CoroutineScope.() -> Unit)

                    // Each size selects its own layout and a last constructor argument of 0, 1 or
                    // 2; w4x4 uses the 4x3 layout, and any other size pushes nothing.
                    when (widgetItem.sizeWidget) {
                        IntList.w2x2 -> {
                            val remoteViews = WidgetRemoteViews(
                                context,
                                widgetItem,
                                R.layout.widget_common_2x2,
                                1,
                                selectedPosition,
                                powerState,
                                volumeState,
                                playState,
                                0,
                            )
                            // The views are built first and then handed to updateAppWidget, which
                            // replaces that widget's current views.
                            remoteViews.buildViewLandscape(widgetId)
                            appWidgetManager?.updateAppWidget(widgetId, remoteViews)
                        }

                        IntList.w4x2 -> {
                            val remoteViews = WidgetRemoteViews(
                                context,
                                widgetItem,
                                R.layout.widget_common_4x2,
                                1,
                                selectedPosition,
                                powerState,
                                volumeState,
                                playState,
                                1,
                            )
                            remoteViews.buildViewLandscape(widgetId)
                            appWidgetManager?.updateAppWidget(widgetId, remoteViews)
                        }

                        IntList.w4x4 -> {
                            val remoteViews = WidgetRemoteViews(
                                context,
                                widgetItem,
                                R.layout.widget_common_4x3,
                                1,
                                selectedPosition,
                                powerState,
                                volumeState,
                                playState,
                                2,
                            )
                            remoteViews.buildViewLandscape(widgetId)
                            appWidgetManager?.updateAppWidget(widgetId, remoteViews)
                        }

                        else -> {}
                    }
                    // This return skips the rest of the method, so no other steps run once views
                    // have been pushed.
                    return
                }
            }
        }
    }

    /**
     * Adds nothing beyond the platform behaviour.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
    }

    /**
     * Reached through super.onReceive inside injectDependencies, so the injected fields are
     * already set when this runs.
     */
    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // The manager is cached for the widget-creation branch, which otherwise fetches its own
        // instance.
        this.appWidgetManager = appWidgetManager

        // A null context stops both the per-widget jobs and the whole-set job.
        if (context == null) {
            return
        }

        // One WidgetUpdater job is launched per id; a null array launches none of them, but the
        // whole-set job below still receives it.
        appWidgetIds?.let { ids ->
            ids.indices.forEach { index ->
                launch(block = WidgetUpdater(this, ids[index], context, appWidgetManager, null) as suspend CoroutineScope.() -> Unit)
            }
        }

        // This job gets the full id array, which may be null, together with the provider, the
        // manager and the context.
        launch { WidgetUpdateCoroutine(appWidgetIds, this@BaseWidgetProvider, appWidgetManager, context)() }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        if (context == null) {
            return
        }
        // deleteSongs runs inside a coroutine on the IO scope and is skipped when the id array is
        // null.
        launch { appWidgetIds?.let { deleteSongs(it) } }
    }

    /**
     * Subclasses build the views for one widget from the item, the layout, the theme and the
     * current position, power, volume and play states.
     */
    abstract fun createRemoteViews(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        widgetItem: WidgetItem,
        layoutId: Int,
        theme: Int,
        position: Int,
        power: String,
        volume: String,
        play: String,
    ): WidgetRemoteViews

    /**
     * This has the same inputs as createRemoteViews but takes no AppWidgetManager.
     */
    abstract fun createRemoteViewsFor(
        context: Context?,
        widgetItem: WidgetItem,
        layoutId: Int,
        theme: Int,
        position: Int,
        power: String,
        volume: String,
        play: String,
    ): WidgetRemoteViews

    /**
     * The scope's context is added after Dispatchers.IO, so where both hold the same key, the scope's
     * element wins.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + scope

    companion object {
        /**
         * Copies the list element by element into a primitive array of the same size, for example
         * [3, 7] gives an IntArray of 3 and 7, and an empty list gives an empty array.
         */
        @JvmStatic
        fun toIntArray(list: ArrayList<Int>): IntArray {
            val intArray = IntArray(list.size)
            var index = 0

            for (element: Int in list) {
                // The post-increment stores each element at the current slot and then advances, so
                // the slots are filled in list order.
                intArray[index++] = element
            }

            return intArray
        }
    }
}
