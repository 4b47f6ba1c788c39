/*
 * Builds the RemoteViews content of a home-screen widget in three size variants. For the volume
 * layout it also changes device audio as it builds. The constructor carries the widget model, the
 * preset index and the last volume, power and music actions. buildViewLandscape uses these to load
 * a background, inflate an offscreen title view and configure one content type: equalizer list,
 * volume buttons, power toggle or media controller. It then points the widget root at
 * MainActivity. The volume path goes through initAudioManager and updateVolume, which set the
 * music stream, toggle LoudnessEnhancer and render the level label into bmTitle.
 */
package volume.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.audiofx.LoudnessEnhancer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import kotlin.math.roundToInt
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import android.widget.RemoteViews as ActivityProvider
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.VolumeControl
import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItem
import com.elmeza.volume.booter.equalizer.receiver.MediaButtonIntentReceiver
import com.elmeza.volume.booter.equalizer.receiver.WidgetIntentReceiver
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import com.elmeza.volume.booter.equalizer.widgets.service.EQWidgetService
import extensions.setTextGradient
import kotlinx.coroutines.CoroutineScope as CoroutineScopeRef
import coroutine.EqualizerToggleLogger
import kotlinx.coroutines.Dispatchers as IoDispatcher
import drawing.drawableToBitmap
import kotlinx.coroutines.Job
import app.ui.dpToPx
import extensions.loadFont
import imaging.resourceToBitmap
import imaging.viewToBitmap
import com.google.gson.Gson
import widget.IntListType as TypeShowLayout
import kotlin.coroutines.CoroutineContext

/**
 * A RemoteViews for layoutId in this package, so every set* call below queues an operation that
 * the host applies when it draws the widget. scale divides every bitmap dimension with integer
 * division, so it must be at least 1. eqIndex is both the preset applied and the list scroll
 * position. actionWidget, actionVolume and actionMusic are compared by exact text to decide which
 * state the buttons show and which action each one broadcasts next.
 */
class WidgetRemoteViews(
    private val context: Context,
    widget: WidgetItem,
    layoutId: Int,
    private val scale: Int,
    private val eqIndex: Int,
    private val actionWidget: String,
    private val actionVolume: String,
    private val actionMusic: String,
    // Layout variant: picks the background size and which controls are shown
    private val widgetSize: Int
) : ActivityProvider(context.packageName, layoutId), CoroutineScopeRef {


    /**
     * Offscreen view inflated from item_text by each build branch. It is never added to the
     * widget; it is only rendered into bmTitle. Because it is lateinit, updateVolume throws if it
     * runs before a build branch has inflated it.
     */
    lateinit var layoutTvTitle: View
    /**
     * The TextView inside layoutTvTitle. The volume branches style it and updateVolume sets its
     * text just before rendering.
     */
    lateinit var tvTitle: TextView
    /**
     * Rendered level label, replaced on every updateVolume call. The volume branches copy it into
     * iv_title as an image, so it must be read only after initAudioManager has run.
     */
    lateinit var bmTitle: Bitmap
    /**
     * Source of widgetBG, typeShowLayout and equalizer for every branch. It is also serialized
     * whole into the list service intent.
     */
    private val widgetModel = widget
    /**
     * Stays null in the small layout; only the wide and large branches open it. updateVolume
     * checks preferences?.getBoolean("M3D", false) == false. While this is null the comparison is
     * false, so the enhancer is not switched on there.
     */
    private var preferences: SharedPreferences? = null
    private val TAG: String = WidgetRemoteViews::class.java.canonicalName
    private var audioManager: AudioManager? = null
    /**
     * -1 until initAudioManager reads the music stream maximum. Every table entry is derived from
     * it.
     */
    private var maxVolume: Int = -1
    /**
     * Eight entries, index 0 to 7, labelled 0% to 200%. updateVolume indexes it directly, so the
     * list is empty and any index throws until initAudioManager fills it.
     */
    private val volumeControlList = mutableListOf<VolumeControl>()
    /**
     * Null until a creation in initAudioManager succeeds. Every use goes through ?., so a failed
     * creation just skips the boost.
     */
    private var loudnessEnhancer: LoudnessEnhancer? = null
    /**
     * Prepares audio objects and applies the level at index, which must be 0 to 7. Each call
     * creates a new enhancer and rebuilds the table, then delegates to updateVolume, so it also
     * re-renders bmTitle.
     */
    fun initAudioManager(index: Int) {
        try {
            // Session 0 attaches the effect to the global output mix rather than to one player. If
            // the constructor throws, the assignment does not happen and the field keeps its
            // earlier value, null on the first call.
            loudnessEnhancer = LoudnessEnhancer(0)

        } catch (e: RuntimeException) {
            Log.e("VolumeScreen", "initialize LoudnessEnhancer failed: " + e.message)
        }
        // A failed cast throws here. The !! on the next line relies on this assignment having just
        // succeeded.
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Every entry is scaled from this value; the examples below assume a maximum of 15.
        maxVolume = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // clear() runs first so that a repeated call replaces the eight entries instead of
        // appending another eight.
        volumeControlList.apply {
            clear()
            addAll(
                if (widgetSize == 0) {
                    listOf(
                        VolumeControl("0%", 0),
                        VolumeControl("30%", (0.3f * maxVolume).roundToInt()),
                        VolumeControl("60%", (0.6f * maxVolume).roundToInt()),
                        VolumeControl("100%", maxVolume),
                        VolumeControl("125%", (1.25f * maxVolume).roundToInt()),
                        VolumeControl("150%", (1.5f * maxVolume).roundToInt()),
                        VolumeControl("175%", (1.75f * maxVolume).roundToInt()),
                        VolumeControl("200%", 2 * maxVolume)
                    )
                } else {
                    // Truncated table: with a maximum of 15 the values are 0, 4, 9, 15, 18, 22,
                    // 26, 30. Entries above the maximum mark the boosted levels that updateVolume
                    // feeds to the enhancer.
                    listOf(
                        VolumeControl("0%", 0),
                        VolumeControl("30%", (maxVolume * 0.3).toInt()),
                        VolumeControl("60%", (maxVolume * 0.6).toInt()),
                        VolumeControl("100%", maxVolume),
                        VolumeControl("125%", (maxVolume * 1.25).toInt()),
                        VolumeControl("150%", (maxVolume * 1.5).toInt()),
                        VolumeControl("175%", (maxVolume * 1.75).toInt()),
                        VolumeControl("200%", 2 * maxVolume)
                    )
                }
            )
        }
        // Applies the chosen entry immediately, so building a volume widget sets the device volume
        // as a side effect.
        updateVolume(index)
    }

    /**
     * Returns a broadcast to receiverClass carrying action. Every caller uses request code 102, so
     * the system tells these PendingIntents apart by component and action. Two calls with the same
     * pair return the same PendingIntent; without FLAG_UPDATE_CURRENT, an existing one is reused
     * as it is.
     */
    fun createBroadcastPendingIntent(
        context: Context,
        receiverClass: Class<*>,
        action: String
    ): PendingIntent {
        val intent = Intent(context, receiverClass).apply {
            setAction(action)
        }
        // From API level S a mutability flag must be given explicitly. A mutable intent also lets
        // list rows merge their fill-in extras into the template built from it. Below S, 0 keeps
        // the platform default.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE
        } else {
            0
        }
        // Request code 102 is shared by every button and by the list template, see the note on
        // this method.
        return PendingIntent.getBroadcast(context, 102, intent, flags)
    }

    /**
     * Applies volumeControlList[index] to the music stream and the enhancer, then re-renders the
     * label. The stream receives half the entry value, so 200% (twice the maximum) lands on the
     * stream maximum. With a maximum of 15, entry 3 (100%) sets 7 and entry 7 sets 15. It requires
     * a filled table and an inflated title view.
     */
    fun updateVolume(index: Int) {
        // The small layout wraps setStreamVolume in try and never turns the enhancer off. The
        // other sizes do not catch, and they disable the enhancer for levels at or below the
        // maximum.
        if (widgetSize == 0) {
            try {
                // Flags 0 means no volume panel or sound accompanies the change. Integer division
                // drops the half: 9 becomes 4.
                audioManager?.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    volumeControlList[index].volume / 2, 0
                )
            } catch (e: Exception) {
                Log.e("Error", "cannot set volume because " + e.message)
            }
            audioManager?.apply {
                // Only entries above the stream maximum are boosted. With a maximum of 15 these
                // are 125% to 200%, that is 19, 23, 26 and 30 in this table.
                if (volumeControlList[index].volume > getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
                    // The enhancer is enabled only when preferences exist and M3D is false. In
                    // this branch preferences are never opened, so this step is skipped.
                    if (preferences?.getBoolean("M3D", false) == false) {
                        loudnessEnhancer?.setEnabled(true)
                    }
                    try {
                        // The target gain is in millibels, so the entry value times 100: 19
                        // becomes 1900 mB, which is 19 dB. The gain is set even when the enable
                        // step above was skipped.
                        loudnessEnhancer?.setTargetGain(volumeControlList[index].volume * 100)

                    } catch (e: Exception) {
                        // A failure here is only logged; the stream volume set above stays in
                        // place.
                        Log.e(
                            "VolumeScreen",
                            "onClickEvent: $loudnessEnhancer"
                        )
                    }
                }
            }
        } else {
            // Without a try, an exception from setStreamVolume leaves updateVolume, and the build
            // that called it, before the label is rendered.
            audioManager?.apply {
                setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    volumeControlList[index].volume / 2, 0
                )
            }
            audioManager?.apply {
                // Same boost rule as the small layout, with truncated values: at a maximum of 15,
                // 125% gives 18 and a gain of 1800 mB.
                if (volumeControlList[index].volume > getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
                    // In the wide and large layouts preferences are opened before any volume work,
                    // so this reads the stored M3D flag.
                    if (preferences?.getBoolean("M3D", false) == false) {
                        loudnessEnhancer?.setEnabled(true)
                    }
                    try {
                        // As above, the gain is applied even if the enhancer was not enabled by
                        // the preference check.
                        loudnessEnhancer?.setTargetGain(volumeControlList[index].volume * 100)

                    } catch (e: Exception) {
                        Log.e(
                            "VolumeScreen",
                            "onClickEvent: $loudnessEnhancer"
                        )
                    }

                } else {
                    // At 100% and below the boost is switched off, so stepping down from 150% to
                    // 60% removes the extra gain.
                    loudnessEnhancer?.setEnabled(false)

                }
            }
        }

        // Label text comes from the same entry, for example "125%". Every label ends in '%', so
        // the span below always covers that sign.
        val spannableString = SpannableString(volumeControlList[index].nameVolume)
        // Apply a smaller text size to the last character
        spannableString.setSpan(
            RelativeSizeSpan(0.5f), // 50% size
            volumeControlList[index].nameVolume.length - 1,
            volumeControlList[index].nameVolume.length, 0
        )
        // Changing the offscreen view does not touch the widget; it only feeds the bitmap rendered
        // next.
        tvTitle.text = spannableString
        // Rendered after the caller has set font, size and gradient, so the bitmap carries them.
        // The caller must then push bmTitle into an image view for it to appear.
        bmTitle = context.viewToBitmap(layoutTvTitle)

    }

    /**
     * Fills this RemoteViews for widgetId and returns the same instance for chaining. Each size
     * branch loads a background, inflates the title view and applies the content type named by
     * widgetModel.typeShowLayout. It then wires R.id.parent to open MainActivity. Every branch of
     * the outer when returns this.
     */
    fun buildViewLandscape(widgetId: Int): WidgetRemoteViews {
        when (widgetSize) {
            // Small square layout: a 465×465 background divided by scale. For example scale 2
            // gives 232×232, and scale 0 would throw on division.
            0 -> {
                val background = widgetModel.widgetBG
                val bitmap =
                    context.resourceToBitmap(
                        background,
                        (465 / scale),
                        (465 / scale)
                    )
                setImageViewBitmap(
                    R.id.iv_background, bitmap
                )
                // Inflated with a null parent because the view is never attached, only rendered
                // into bmTitle.
                val layoutInflater = LayoutInflater.from(context)
                // Inflate the layout
                layoutTvTitle = layoutInflater.inflate(R.layout.item_text, null)
                // The !! throws if item_text has no R.id.tv. The volume branch below needs this
                // field before it calls initAudioManager.
                tvTitle =
                    layoutTvTitle.findViewById<TextView>(R.id.tv)!!
                // Apply the main widget settings
                when (widgetModel.typeShowLayout) {
                    // Equalizer list: applies the preset at eqIndex to the equalizer and binds the
                    // list view to EQWidgetService.
                    TypeShowLayout.TYPE_LIST_EQ -> {
                        setViewVisibility(R.id.parentList, View.VISIBLE)
                        // getOrNull keeps a null list or an out-of-range eqIndex from throwing;
                        // the band updates below are then skipped.
                        val eq = widgetModel.equalizer?.getOrNull(eqIndex)
                        // The power state is read before the preset is written and re-applied
                        // afterwards, so applying bands, bass and virtualizer ends in the same on
                        // or off state it started from.
                        val isActive = EqualizerToggleLogger.isPowerOn()
                        eq?.run {
                            // Bands 0 to 4 take eq1 to eq5 in order, followed by bass and
                            // virtualizer.
                            EqualizerToggleLogger.setBand(0, eq1)
                            EqualizerToggleLogger.setBand(1, eq2)
                            EqualizerToggleLogger.setBand(2, eq3)
                            EqualizerToggleLogger.setBand(3, eq4)
                            EqualizerToggleLogger.setBand(4, eq5)
                            EqualizerToggleLogger.setBass(bass)
                            EqualizerToggleLogger.setVirtualizer(virtualizer)

                        }
                        if (isActive) EqualizerToggleLogger.setPowerOn() else {
                            EqualizerToggleLogger.setPowerOff()
                        }

                        // The adapter intent carries the selected position and the whole widget
                        // model for the list service.
                        val remoteViewsServiceIntent =
                            Intent(
                                context,
                                EQWidgetService::class.java
                            )
                        remoteViewsServiceIntent.putExtra(
                            "EQ_SELECTED_POSITION",
                            eqIndex
                        )
                        // Serialized with Gson under WIDGET_ITEM, so the service side must parse
                        // the same JSON shape.
                        val extras = Bundle().apply {
                            putString(
                                "WIDGET_ITEM", Gson().toJson(widgetModel)
                            )
                        }

                        remoteViewsServiceIntent.putExtras(extras)
                        // Intent equality ignores extras. Setting the intent's own URI form, which
                        // encodes those extras, as its data makes adapters with different extras
                        // count as different, so a cached adapter for other settings is not
                        // reused.
                        remoteViewsServiceIntent.setData(
                            Uri.parse(
                                remoteViewsServiceIntent.toUri(
                                    Intent.URI_INTENT_SCHEME
                                )
                            )
                        )

                        // Row clicks merge their fill-in intents into this template and broadcast
                        // WIDGET_ITEM_LIST_CLICK to WidgetIntentReceiver.
                        setPendingIntentTemplate(
                            R.id.eq_list,
                            createBroadcastPendingIntent(
                                context,
                                WidgetIntentReceiver::class.java,
                                "WIDGET_ITEM_LIST_CLICK"
                            )
                        )
                        // Binds eq_list to the service intent prepared above; the small layout
                        // does not put the widget id into it.
                        setRemoteAdapter(
                            R.id.eq_list,
                            remoteViewsServiceIntent
                        )
                        // empty_view is shown while the adapter has no rows.
                        setEmptyView(
                            R.id.eq_list,
                            R.id.empty_view
                        )
                        // Scrolls so the selected preset is in view; the index is the same eqIndex
                        // used for the preset lookup.
                        setScrollPosition(
                            R.id.eq_list,
                            eqIndex
                        )

                    }

                    // Volume buttons: the active level comes from the last clicked action. It is
                    // applied to the audio system, shown as the title bitmap and marked by the lit
                    // button.
                    TypeShowLayout.TYPE_VOLUME -> {
                        setViewVisibility(R.id.parentListButton, View.VISIBLE)
                        // Styling is set before initAudioManager because updateVolume renders the
                        // label straight away.
                        tvTitle.textSize = context.dpToPx(16).toFloat()
                        tvTitle.isSingleLine = true
                        tvTitle.setTextGradient(R.color.green93FE6D, R.color.green08D37E)
                        // Maps the action to a table index. Any value not listed, including
                        // VOLUME_CLICK_MAX, falls to 7, the 200% entry.
                        val volumeIndex = when (actionVolume) {
                            "VOLUME_CLICK_MUTE" -> {
                                0
                            }

                            "VOLUME_CLICK_30" -> {
                                1
                            }

                            "VOLUME_CLICK_60" -> {
                                2
                            }

                            "VOLUME_CLICK_100" -> {
                                3
                            }

                            "VOLUME_CLICK_125" -> {
                                4
                            }

                            "VOLUME_CLICK_150" -> {
                                5
                            }

                            "VOLUME_CLICK_175" -> {
                                6
                            }

                            else -> {
                                7
                            }

                        }
                        // The font is set here, also before rendering, so the bitmap uses it.
                        tvTitle.typeface = context.loadFont(R.font.inter)
                        // Sets the stream volume and boost and fills bmTitle. It must run before
                        // the next line, which reads the lateinit bitmap.
                        initAudioManager(volumeIndex)
                        setImageViewBitmap(R.id.iv_title, bmTitle)


                        // ?.let yields null when a drawable cannot be loaded; the same two bitmaps
                        // are reused for all eight buttons.
                        val btnOnBitmap =
                            ContextCompat.getDrawable(context, R.drawable.button_widget_on)?.let { drawableToBitmap(it) }
                        val btnOffBitmap =
                            ContextCompat.getDrawable(context, R.drawable.button_widget_off)?.let { drawableToBitmap(it) }

                        Log.d(TAG, "setupView: $actionVolume")
                        // One button is lit when actionVolume equals one of the eight actions. Any
                        // other value leaves all eight off, while the level above still resolves
                        // to index 7.
                        setImageViewBitmap(
                            R.id.btnMute,
                            if (actionVolume == "VOLUME_CLICK_MUTE") {
                                btnOnBitmap
                            } else {
                                btnOffBitmap
                            }
                        )
                        setImageViewBitmap(
                            R.id.btn30,
                            if (actionVolume == "VOLUME_CLICK_30") {
                                btnOnBitmap
                            } else {
                                btnOffBitmap
                            }
                        )
                        setImageViewBitmap(
                            R.id.btn60,
                            if (actionVolume == "VOLUME_CLICK_60") {
                                btnOnBitmap
                            } else {
                                btnOffBitmap
                            }
                        )
                        setImageViewBitmap(
                            R.id.btn100,
                            if (actionVolume == "VOLUME_CLICK_100") {
                                btnOnBitmap
                            } else {
                                btnOffBitmap
                            }
                        )
                        setImageViewBitmap(
                            R.id.btn125,
                            if (actionVolume == "VOLUME_CLICK_125") {
                                btnOnBitmap
                            } else {
                                btnOffBitmap
                            }
                        )
                        setImageViewBitmap(
                            R.id.btn150,
                            if (actionVolume == "VOLUME_CLICK_150") {
                                btnOnBitmap
                            } else {
                                btnOffBitmap
                            }
                        )
                        setImageViewBitmap(
                            R.id.btn175,
                            if (actionVolume == "VOLUME_CLICK_175") {
                                btnOnBitmap
                            } else {
                                btnOffBitmap
                            }
                        )
                        setImageViewBitmap(
                            R.id.btnMax,
                            if (actionVolume == "VOLUME_CLICK_MAX") {
                                btnOnBitmap
                            } else {
                                btnOffBitmap
                            }
                        )


                        // Each button broadcasts its own action to WidgetIntentReceiver. They all
                        // share request code 102 and are kept apart by action.
                        setOnClickPendingIntent(
                            R.id.btnMute,
                            createBroadcastPendingIntent(
                                context,
                                WidgetIntentReceiver::class.java,
                                "VOLUME_CLICK_MUTE"
                            )
                        )
                        setOnClickPendingIntent(
                            R.id.btn30,
                            createBroadcastPendingIntent(
                                context,
                                WidgetIntentReceiver::class.java,
                                "VOLUME_CLICK_30"
                            )
                        )
                        setOnClickPendingIntent(
                            R.id.btn60,
                            createBroadcastPendingIntent(
                                context,
                                WidgetIntentReceiver::class.java,
                                "VOLUME_CLICK_60"
                            )
                        )
                        setOnClickPendingIntent(
                            R.id.btn100,
                            createBroadcastPendingIntent(
                                context,
                                WidgetIntentReceiver::class.java,
                                "VOLUME_CLICK_100"
                            )
                        )
                        setOnClickPendingIntent(
                            R.id.btn125,
                            createBroadcastPendingIntent(
                                context,
                                WidgetIntentReceiver::class.java,
                                "VOLUME_CLICK_125"
                            )
                        )
                        setOnClickPendingIntent(
                            R.id.btn150,
                            createBroadcastPendingIntent(
                                context,
                                WidgetIntentReceiver::class.java,
                                "VOLUME_CLICK_150"
                            )
                        )
                        setOnClickPendingIntent(
                            R.id.btn175,
                            createBroadcastPendingIntent(
                                context,
                                WidgetIntentReceiver::class.java,
                                "VOLUME_CLICK_175"
                            )
                        )
                        setOnClickPendingIntent(
                            R.id.btnMax,
                            createBroadcastPendingIntent(
                                context,
                                WidgetIntentReceiver::class.java,
                                "VOLUME_CLICK_MAX"
                            )
                        )
                    }

                    // Only the background and the launch intent are configured.
                    TypeShowLayout.DEFAULT -> {
                    }

                    // Power toggle: the button always sends the opposite of the current action, so
                    // each click flips the state.
                    TypeShowLayout.TYPE_POWER -> {
                        setViewVisibility(R.id.parentPowerEq, View.VISIBLE)

                        // Only the exact text ACTION_POWER_EQ_ON counts as on; any other value
                        // takes the off branch.
                        if (actionWidget == "ACTION_POWER_EQ_ON") {
                            setOnClickPendingIntent(
                                R.id.btn_power_eq,
                                createBroadcastPendingIntent(
                                    context,
                                    WidgetIntentReceiver::class.java,
                                    "ACTION_POWER_EQ_OFF"
                                )
                            )
                            setImageViewBitmap(
                                R.id.btn_power_eq,
                                ContextCompat.getDrawable(context, R.drawable.item_on_widget)?.let { drawableToBitmap(it) }
                            )
                            // The equalizer power is set to match what the button shows, so
                            // building the widget also switches the equalizer.
                            EqualizerToggleLogger.setPowerOn()
                        } else {
                            setOnClickPendingIntent(
                                R.id.btn_power_eq,
                                createBroadcastPendingIntent(
                                    context,
                                    WidgetIntentReceiver::class.java,
                                    "ACTION_POWER_EQ_ON"
                                )
                            )
                            setImageViewBitmap(
                                R.id.btn_power_eq,
                                ContextCompat.getDrawable(context, R.drawable.item_off_widget)?.let { drawableToBitmap(it) }
                            )
                            // Off state: the button now offers ACTION_POWER_EQ_ON, and the
                            // equalizer is switched off.
                            EqualizerToggleLogger.setPowerOff()
                        }
                    }

                    else -> {
                        // Types with no case in this size, such as TYPE_CONTROLLER in the small
                        // layout, are only logged; the widget still gets its background and launch
                        // intent.
                        Log.e(TAG, "No type widget!!!")
                    }

                }

                // Intent to launch MainActivity
                val intentPref = Intent(context, MainActivity::class.java)
                // appWidgetId is written twice under the same key; the later putExtra overwrites
                // it with the same value.
                val args = Bundle()
                args.putInt("appWidgetId", widgetId)
                // The widget id as action makes each widget's launch intent unequal to the others.
                // Otherwise the shared request code 101 would hand every widget one PendingIntent
                // carrying the first widget's extras.
                intentPref.action = widgetId.toString()
                intentPref.putExtras(args)
                intentPref.putExtra("appWidgetId", widgetId)
                intentPref.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                val pendingIntent =

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        // Mutable from API level S, immutable below it; request code 101 is shared
                        // by all widgets, see the action above.
                        PendingIntent.getActivity(context, 101, intentPref, PendingIntent.FLAG_MUTABLE)
                    else
                        PendingIntent.getActivity(context, 101, intentPref, PendingIntent.FLAG_IMMUTABLE)


                // A click anywhere on the widget root opens MainActivity for this widgetId.
                setOnClickPendingIntent(R.id.parent, pendingIntent)
                return this
            }

            // Wide layout: a 987×465 background divided by scale. Here the preferences store is
            // opened, which changes how updateVolume treats boosted levels.
            1 -> {
                val background = widgetModel.widgetBG
                setImageViewBitmap(
                    R.id.iv_background, context.resourceToBitmap(
                        background,
                        (987 / scale),
                        (465 / scale)
                    )
                )
                // Opened before the content branches, because initAudioManager in the volume
                // branch reaches updateVolume, which reads M3D from it.
                preferences =
                    context.getSharedPreferences(
                        "com.fatherofapps.androidbase",
                        Context.MODE_PRIVATE
                    )
                val layoutInflater = LayoutInflater.from(context)
                // Inflate the layout
                layoutTvTitle = layoutInflater.inflate(R.layout.item_text, null)
                tvTitle =
                    layoutTvTitle.findViewById<TextView>(R.id.tv)!!
                // Apply the main widget settings
                when (widgetModel.typeShowLayout) {
                    // Same preset and adapter setup as the small layout, plus the left panel.
                    TypeShowLayout.TYPE_LIST_EQ -> {
                        setViewVisibility(R.id.ln_left, View.VISIBLE)

                        setViewVisibility(R.id.parentList, View.VISIBLE)
                        val eq = widgetModel.equalizer?.getOrNull(eqIndex)
                        val isActive = EqualizerToggleLogger.isPowerOn()
                        eq?.run {
                            EqualizerToggleLogger.setBand(0, eq1)
                            EqualizerToggleLogger.setBand(1, eq2)
                            EqualizerToggleLogger.setBand(2, eq3)
                            EqualizerToggleLogger.setBand(3, eq4)
                            EqualizerToggleLogger.setBand(4, eq5)
                            EqualizerToggleLogger.setBass(bass)
                            EqualizerToggleLogger.setVirtualizer(virtualizer)

                        }
                        if (isActive) EqualizerToggleLogger.setPowerOn() else {
                            EqualizerToggleLogger.setPowerOff()
                        }

                        val remoteViewsServiceIntent =
                            Intent(
                                context,
                                EQWidgetService::class.java
                            )
                        // Put in before toUri so the widget id becomes part of the data URI, which
                        // keeps each widget's adapter intent distinct.
                        remoteViewsServiceIntent.putExtra(
                            AppWidgetManager.EXTRA_APPWIDGET_ID,
                            widgetId
                        )
                        remoteViewsServiceIntent.putExtra(
                            "EQ_SELECTED_POSITION",
                            eqIndex
                        )
                        val extras = Bundle().apply {
                            putString(
                                "WIDGET_ITEM", Gson().toJson(widgetModel)
                            )
                        }


                        remoteViewsServiceIntent.putExtras(extras)
                        remoteViewsServiceIntent.setData(Uri.parse(remoteViewsServiceIntent.toUri(Intent.URI_INTENT_SCHEME)))
                        Log.e(TAG, "No type widget!!! $eqIndex")
                        // Built inline rather than with createBroadcastPendingIntent, but with the
                        // same receiver, action, request code 102 and flags, so it resolves to the
                        // same PendingIntent.
                        val watchIntent = Intent(context, WidgetIntentReceiver::class.java)
                        watchIntent.setAction("WIDGET_ITEM_LIST_CLICK")

                        val watchPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            PendingIntent.getBroadcast(
                                context,
                                102,
                                watchIntent,
                                PendingIntent.FLAG_MUTABLE
                            )
                        } else {
                            PendingIntent.getBroadcast(context, 102, watchIntent, 0)
                        }
                        // Row clicks merge into this template like in the small layout.
                        setPendingIntentTemplate(
                            R.id.eq_list,
                            watchPendingIntent
                        )
                        setRemoteAdapter(R.id.eq_list, remoteViewsServiceIntent)
                        setEmptyView(R.id.eq_list, R.id.empty_view)
                        setScrollPosition(R.id.eq_list, eqIndex)

                    }

                    // Same volume flow as the small layout, with ln_center shown too and the
                    // truncated level table.
                    TypeShowLayout.TYPE_VOLUME -> {
                        setViewVisibility(R.id.ln_center, View.VISIBLE)
                        setViewVisibility(R.id.parentListButton, View.VISIBLE)
                        tvTitle.textSize = context.dpToPx(16).toFloat()
                        tvTitle.isSingleLine = true
                        tvTitle.setTextGradient(R.color.green93FE6D, R.color.green08D37E)
                        val volumeIndex = when (actionVolume) {
                            "VOLUME_CLICK_MUTE" -> {
                                0
                            }

                            "VOLUME_CLICK_30" -> {
                                1
                            }

                            "VOLUME_CLICK_60" -> {
                                2
                            }

                            "VOLUME_CLICK_100" -> {
                                3
                            }

                            "VOLUME_CLICK_125" -> {
                                4
                            }

                            "VOLUME_CLICK_150" -> {
                                5
                            }

                            "VOLUME_CLICK_175" -> {
                                6
                            }

                            else -> {
                                7
                            }

                        }
                        tvTitle.typeface = context.loadFont(R.font.inter)
                        // Because preferences are already open here, boosted levels enable the
                        // enhancer unless M3D is stored as true.
                        initAudioManager(volumeIndex)
                        // bmTitle was just rendered by the call above.
                        setImageViewBitmap(R.id.iv_title, bmTitle)


                        val btnOnBitmap =
                            ContextCompat.getDrawable(context, R.drawable.button_widget_on)?.let { drawableToBitmap(it) }
                        val btnOffBitmap =
                            ContextCompat.getDrawable(context, R.drawable.button_widget_off)?.let { drawableToBitmap(it) }

                        Log.d(TAG, "setupView: $actionVolume")
                        // Button images follow the same exact-match rule as the small layout.
                        setImageViewBitmap(
                            R.id.btnMute,
                            if (actionVolume == "VOLUME_CLICK_MUTE") {
                                btnOnBitmap
                            } else {
                                btnOffBitmap
                            }
                        )
                        setImageViewBitmap(
                            R.id.btn30,
                            if (actionVolume == "VOLUME_CLICK_30") {
                                btnOnBitmap
                            } else {
                                btnOffBitmap
                            }
                        )
                        setImageViewBitmap(
                            R.id.btn60,
                            if (actionVolume == "VOLUME_CLICK_60") {
                                btnOnBitmap
                            } else {
                                btnOffBitmap
                            }
                        )
                        setImageViewBitmap(
                            R.id.btn100,
                            if (actionVolume == "VOLUME_CLICK_100") {
                                btnOnBitmap
                            } else {
                                btnOffBitmap
                            }
                        )
                        setImageViewBitmap(
                            R.id.btn125,
                            if (actionVolume == "VOLUME_CLICK_125") {
                                btnOnBitmap
                            } else {
                                btnOffBitmap
                            }
                        )
                        setImageViewBitmap(
                            R.id.btn150,
                            if (actionVolume == "VOLUME_CLICK_150") {
                                btnOnBitmap
                            } else {
                                btnOffBitmap
                            }
                        )
                        setImageViewBitmap(
                            R.id.btn175,
                            if (actionVolume == "VOLUME_CLICK_175") {
                                btnOnBitmap
                            } else {
                                btnOffBitmap
                            }
                        )
                        setImageViewBitmap(
                            R.id.btnMax,
                            if (actionVolume == "VOLUME_CLICK_MAX") {
                                btnOnBitmap
                            } else {
                                btnOffBitmap
                            }
                        )


                        // Click actions mirror the small layout: each button rebroadcasts its own
                        // action.
                        setOnClickPendingIntent(
                            R.id.btnMute,
                            createBroadcastPendingIntent(
                                context,
                                WidgetIntentReceiver::class.java,
                                "VOLUME_CLICK_MUTE"
                            )
                        )
                        setOnClickPendingIntent(
                            R.id.btn30,
                            createBroadcastPendingIntent(
                                context,
                                WidgetIntentReceiver::class.java,
                                "VOLUME_CLICK_30"
                            )
                        )
                        setOnClickPendingIntent(
                            R.id.btn60,
                            createBroadcastPendingIntent(
                                context,
                                WidgetIntentReceiver::class.java,
                                "VOLUME_CLICK_60"
                            )
                        )
                        setOnClickPendingIntent(
                            R.id.btn100,
                            createBroadcastPendingIntent(
                                context,
                                WidgetIntentReceiver::class.java,
                                "VOLUME_CLICK_100"
                            )
                        )
                        setOnClickPendingIntent(
                            R.id.btn125,
                            createBroadcastPendingIntent(
                                context,
                                WidgetIntentReceiver::class.java,
                                "VOLUME_CLICK_125"
                            )
                        )
                        setOnClickPendingIntent(
                            R.id.btn150,
                            createBroadcastPendingIntent(
                                context,
                                WidgetIntentReceiver::class.java,
                                "VOLUME_CLICK_150"
                            )
                        )
                        setOnClickPendingIntent(
                            R.id.btn175,
                            createBroadcastPendingIntent(
                                context,
                                WidgetIntentReceiver::class.java,
                                "VOLUME_CLICK_175"
                            )
                        )
                        setOnClickPendingIntent(
                            R.id.btnMax,
                            createBroadcastPendingIntent(
                                context,
                                WidgetIntentReceiver::class.java,
                                "VOLUME_CLICK_MAX"
                            )
                        )
                    }

                    // Media controller: previous, play/pause and next broadcast to
                    // WidgetIntentReceiver.
                    TypeShowLayout.TYPE_CONTROLLER -> {
                        setViewVisibility(R.id.ln_left, View.VISIBLE)
                        setViewVisibility(R.id.parentController, View.VISIBLE)
                        // The backtick characters belong to this action text, so a receiver must
                        // compare against the same literal.
                        setOnClickPendingIntent(
                            R.id.btnPrevious,
                            createBroadcastPendingIntent(
                                context,
                                WidgetIntentReceiver::class.java,
                                "com.elmeza.volume.booter.equalizer.`rewind`"
                            )
                        )
                        // The play/pause button shows and sends the opposite of actionMusic. After
                        // the exact pause action it offers play; any other value counts as playing
                        // and offers pause.
                        if (actionMusic == "com.elmeza.volume.booter.equalizer.pause") {
                            setOnClickPendingIntent(
                                R.id.btnPlayPause,
                                createBroadcastPendingIntent(
                                    context,
                                    WidgetIntentReceiver::class.java,
                                    "com.elmeza.volume.booter.equalizer.play"
                                )
                            )
                            setImageViewBitmap(
                                R.id.btnPlayPause,
                                ContextCompat.getDrawable(context, R.drawable.ic_play_home)?.let { drawableToBitmap(it) }
                            )
                        } else {
                            setOnClickPendingIntent(
                                R.id.btnPlayPause,
                                createBroadcastPendingIntent(
                                    context,
                                    WidgetIntentReceiver::class.java,
                                    "com.elmeza.volume.booter.equalizer.pause"
                                )
                            )
                            setImageViewBitmap(
                                R.id.btnPlayPause,
                                ContextCompat.getDrawable(context, R.drawable.ic_pause_widget)?.let { drawableToBitmap(it) }
                            )
                        }
                        Log.e(TAG, actionMusic)
                        // Next always sends the skip action, whatever the play state.
                        setOnClickPendingIntent(
                            R.id.btnNext,
                            createBroadcastPendingIntent(
                                context,
                                WidgetIntentReceiver::class.java,
                                "com.elmeza.volume.booter.equalizer.skip"
                            )
                        )

                    }

                    // Nothing beyond the background and the launch intent.
                    TypeShowLayout.DEFAULT -> {
                    }

                    // Power toggle for the wide layout. Besides the mini button, it replaces the
                    // background loaded at the top of this branch with an on or off image.
                    TypeShowLayout.TYPE_POWER -> {
                        setViewVisibility(R.id.parentPowerEq, View.VISIBLE)

                        if (actionWidget == "ACTION_POWER_EQ_ON") {
                            setOnClickPendingIntent(
                                R.id.btn_power_eq,
                                createBroadcastPendingIntent(
                                    context,
                                    WidgetIntentReceiver::class.java,
                                    "ACTION_POWER_EQ_OFF"
                                )
                            )
                            val buttonBitmap =
                                ContextCompat.getDrawable(context, R.drawable.item_on_widget_mini)?.let { drawableToBitmap(it) }
                            // 988×465 over scale, one pixel wider than the general wide
                            // background.
                            val backgroundBitmap =
                                context.resourceToBitmap(R.drawable.item_on_widget_01, (988 / scale), (465 / scale))
                            setImageViewBitmap(R.id.btn_power_eq, buttonBitmap)
                            setImageViewBitmap(R.id.iv_background, backgroundBitmap)
                            // The equalizer power follows the shown state, as in the small layout.
                            EqualizerToggleLogger.setPowerOn()
                        } else {
                            setOnClickPendingIntent(
                                R.id.btn_power_eq,
                                createBroadcastPendingIntent(
                                    context,
                                    WidgetIntentReceiver::class.java,
                                    "ACTION_POWER_EQ_ON"
                                )
                            )
                            val buttonBitmap =
                                ContextCompat.getDrawable(context, R.drawable.item_off_widget_mini)?.let { drawableToBitmap(it) }
                            val backgroundBitmap =
                                context.resourceToBitmap(R.drawable.item_off_widget_01, (988 / scale), (465 / scale))
                            setImageViewBitmap(R.id.btn_power_eq, buttonBitmap)
                            setImageViewBitmap(R.id.iv_background, backgroundBitmap)
                            // Off state with the matching mini button and background.
                            EqualizerToggleLogger.setPowerOff()
                        }
                    }

                    else -> {
                        // Types with no case in this size are only logged.
                        Log.e(TAG, "No type widget!!!")
                    }

                }

                // Intent to launch MainActivity
                val intentPref = Intent(context, MainActivity::class.java)
                val args = Bundle()
                args.putInt("appWidgetId", widgetId)
                // The per-widget action keeps the shared request code 101 from merging the launch
                // intents of different widgets.
                intentPref.action = widgetId.toString()
                intentPref.putExtras(args)
                intentPref.putExtra("appWidgetId", widgetId)
                intentPref.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK




                // Create PendingIntent
                val pendingIntent =

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        // Same mutability choice as the small layout.
                        PendingIntent.getActivity(context, 101, intentPref, PendingIntent.FLAG_MUTABLE)
                    else
                        PendingIntent.getActivity(context, 101, intentPref, PendingIntent.FLAG_IMMUTABLE)



                // The root click opens MainActivity with this widget's id.
                setOnClickPendingIntent(R.id.parent, pendingIntent)


                // The wide branch ends here.
                return this
            }

            else -> {
                // Large layout, used for any widgetSize other than 0 and 1. Preferences are opened
                // first, so updateVolume sees them.
                preferences = context.getSharedPreferences(
                    "com.fatherofapps.androidbase",
                    Context.MODE_PRIVATE
                )

                val background = widgetModel.widgetBG
                // 1035×988 background divided by scale.
                setImageViewBitmap(
                    R.id.iv_background, context.resourceToBitmap(
                        background,
                        (1035 / scale),
                        (988 / scale)
                    )
                )
                val layoutInflater = LayoutInflater.from(context)
                // Inflate the layout
                layoutTvTitle = layoutInflater.inflate(R.layout.item_text, null)
                tvTitle =
                    layoutTvTitle.findViewById<TextView>(R.id.tv)!!
                // Apply the main widget settings
                when (widgetModel.typeShowLayout) {
                    // The large list also shows parentEQ. Its click template is set after the
                    // when, not here.
                    TypeShowLayout.TYPE_LIST_EQ -> {
                        setViewVisibility(R.id.parentList, View.VISIBLE)
                        setViewVisibility(R.id.parentEQ, View.VISIBLE)
                        // Preset lookup and the power restore work as in the small layout.
                        val eq = widgetModel.equalizer?.getOrNull(eqIndex)
                        val isActive = EqualizerToggleLogger.isPowerOn()
                        eq?.run {
                            EqualizerToggleLogger.setBand(0, eq1)
                            EqualizerToggleLogger.setBand(1, eq2)
                            EqualizerToggleLogger.setBand(2, eq3)
                            EqualizerToggleLogger.setBand(3, eq4)
                            EqualizerToggleLogger.setBand(4, eq5)
                            EqualizerToggleLogger.setBass(bass)
                            EqualizerToggleLogger.setVirtualizer(virtualizer)

                        }
                        if (isActive) EqualizerToggleLogger.setPowerOn() else {
                            EqualizerToggleLogger.setPowerOff()
                        }

                        val remoteViewsServiceIntent =
                            Intent(
                                context,
                                EQWidgetService::class.java
                            )
                        // The widget id is encoded into the data URI below, as in the wide layout.
                        remoteViewsServiceIntent.putExtra(
                            AppWidgetManager.EXTRA_APPWIDGET_ID,
                            widgetId
                        )
                        remoteViewsServiceIntent.putExtra(
                            "EQ_SELECTED_POSITION",
                            eqIndex
                        )
                        val extras = Bundle().apply {
                            putString(
                                "WIDGET_ITEM", Gson().toJson(widgetModel)
                            )
                        }


                        remoteViewsServiceIntent.putExtras(extras)
                        remoteViewsServiceIntent.setData(
                            Uri.parse(
                                remoteViewsServiceIntent.toUri(
                                    Intent.URI_INTENT_SCHEME
                                )
                            )
                        )
                        // Same adapter binding, empty view and scroll as the other sizes.
                        setRemoteAdapter(
                            R.id.eq_list,
                            remoteViewsServiceIntent
                        )
                        setEmptyView(
                            R.id.eq_list,
                            R.id.empty_view
                        )
                        setScrollPosition(
                            R.id.eq_list,
                            eqIndex
                        )

                    }

                    // Volume flow as in the other sizes, with parentListVolume shown.
                    TypeShowLayout.TYPE_VOLUME -> {
                        setViewVisibility(R.id.parentListVolume, View.VISIBLE)
                        setViewVisibility(R.id.parentListButton, View.VISIBLE)
                        tvTitle.textSize = context.dpToPx(16).toFloat()
                        tvTitle.isSingleLine = true
                        tvTitle.setTextGradient(R.color.green93FE6D, R.color.green08D37E)
                        val volumeIndex = when (actionVolume) {
                            "VOLUME_CLICK_MUTE" -> {
                                0
                            }

                            "VOLUME_CLICK_30" -> {
                                1
                            }

                            "VOLUME_CLICK_60" -> {
                                2
                            }

                            "VOLUME_CLICK_100" -> {
                                3
                            }

                            "VOLUME_CLICK_125" -> {
                                4
                            }

                            "VOLUME_CLICK_150" -> {
                                5
                            }

                            "VOLUME_CLICK_175" -> {
                                6
                            }

                            else -> {
                                7
                            }

                        }
                        tvTitle.typeface = context.loadFont(R.font.inter)
                        // Boosted levels enable the enhancer unless M3D is stored as true, since
                        // preferences are already open.
                        initAudioManager(volumeIndex)
                        // bmTitle was just rendered by the call above.
                        setImageViewBitmap(R.id.iv_title, bmTitle)


                        val btnOnBitmap =
                            ContextCompat.getDrawable(context, R.drawable.button_widget_on)?.let { drawableToBitmap(it) }
                        val btnOffBitmap =
                            ContextCompat.getDrawable(context, R.drawable.button_widget_off)?.let { drawableToBitmap(it) }

                        Log.d(TAG, "setupView: $actionVolume")
                        setImageViewBitmap(
                            R.id.btnMute,
                            if (actionVolume == "VOLUME_CLICK_MUTE") {
                                btnOnBitmap
                            } else {
                                btnOffBitmap
                            }
                        )
                        setImageViewBitmap(
                            R.id.btn30,
                            if (actionVolume == "VOLUME_CLICK_30") {
                                btnOnBitmap
                            } else {
                                btnOffBitmap
                            }
                        )
                        setImageViewBitmap(
                            R.id.btn60,
                            if (actionVolume == "VOLUME_CLICK_60") {
                                btnOnBitmap
                            } else {
                                btnOffBitmap
                            }
                        )
                        setImageViewBitmap(
                            R.id.btn100,
                            if (actionVolume == "VOLUME_CLICK_100") {
                                btnOnBitmap
                            } else {
                                btnOffBitmap
                            }
                        )
                        setImageViewBitmap(
                            R.id.btn125,
                            if (actionVolume == "VOLUME_CLICK_125") {
                                btnOnBitmap
                            } else {
                                btnOffBitmap
                            }
                        )
                        setImageViewBitmap(
                            R.id.btn150,
                            if (actionVolume == "VOLUME_CLICK_150") {
                                btnOnBitmap
                            } else {
                                btnOffBitmap
                            }
                        )
                        setImageViewBitmap(
                            R.id.btn175,
                            if (actionVolume == "VOLUME_CLICK_175") {
                                btnOnBitmap
                            } else {
                                btnOffBitmap
                            }
                        )
                        setImageViewBitmap(
                            R.id.btnMax,
                            if (actionVolume == "VOLUME_CLICK_MAX") {
                                btnOnBitmap
                            } else {
                                btnOffBitmap
                            }
                        )


                        // Each button rebroadcasts its own action with request code 102.
                        setOnClickPendingIntent(
                            R.id.btnMute,
                            createBroadcastPendingIntent(
                                context,
                                WidgetIntentReceiver::class.java,
                                "VOLUME_CLICK_MUTE"
                            )
                        )
                        setOnClickPendingIntent(
                            R.id.btn30,
                            createBroadcastPendingIntent(
                                context,
                                WidgetIntentReceiver::class.java,
                                "VOLUME_CLICK_30"
                            )
                        )
                        setOnClickPendingIntent(
                            R.id.btn60,
                            createBroadcastPendingIntent(
                                context,
                                WidgetIntentReceiver::class.java,
                                "VOLUME_CLICK_60"
                            )
                        )
                        setOnClickPendingIntent(
                            R.id.btn100,
                            createBroadcastPendingIntent(
                                context,
                                WidgetIntentReceiver::class.java,
                                "VOLUME_CLICK_100"
                            )
                        )
                        setOnClickPendingIntent(
                            R.id.btn125,
                            createBroadcastPendingIntent(
                                context,
                                WidgetIntentReceiver::class.java,
                                "VOLUME_CLICK_125"
                            )
                        )
                        setOnClickPendingIntent(
                            R.id.btn150,
                            createBroadcastPendingIntent(
                                context,
                                WidgetIntentReceiver::class.java,
                                "VOLUME_CLICK_150"
                            )
                        )
                        setOnClickPendingIntent(
                            R.id.btn175,
                            createBroadcastPendingIntent(
                                context,
                                WidgetIntentReceiver::class.java,
                                "VOLUME_CLICK_175"
                            )
                        )
                        setOnClickPendingIntent(
                            R.id.btnMax,
                            createBroadcastPendingIntent(
                                context,
                                WidgetIntentReceiver::class.java,
                                "VOLUME_CLICK_MAX"
                            )
                        )
                    }

                    // In the large layout the controller buttons target MediaButtonIntentReceiver
                    // instead of WidgetIntentReceiver, with the same action strings.
                    TypeShowLayout.TYPE_CONTROLLER -> {
                        setViewVisibility(R.id.ln_left, View.VISIBLE)
                        setViewVisibility(R.id.parentController, View.VISIBLE)
                        setOnClickPendingIntent(
                            R.id.btnPrevious,
                            createBroadcastPendingIntent(
                                context,
                                MediaButtonIntentReceiver::class.java,
                                "com.elmeza.volume.booter.equalizer.`rewind`"
                            )
                        )
                        // The same opposite-state rule as in the wide layout picks the play or
                        // pause action and icon.
                        if (actionMusic == "com.elmeza.volume.booter.equalizer.pause") {
                            setOnClickPendingIntent(
                                R.id.btnPlayPause,
                                createBroadcastPendingIntent(
                                    context,
                                    MediaButtonIntentReceiver::class.java,
                                    "com.elmeza.volume.booter.equalizer.play"
                                )
                            )
                            setImageViewBitmap(
                                R.id.btnPlayPause,
                                ContextCompat.getDrawable(context, R.drawable.ic_play_home)?.let { drawableToBitmap(it) }
                            )
                        } else {
                            setOnClickPendingIntent(
                                R.id.btnPlayPause,
                                createBroadcastPendingIntent(
                                    context,
                                    MediaButtonIntentReceiver::class.java,
                                    "com.elmeza.volume.booter.equalizer.pause"
                                )
                            )
                            setImageViewBitmap(
                                R.id.btnPlayPause,
                                ContextCompat.getDrawable(context, R.drawable.ic_pause_widget)?.let { drawableToBitmap(it) }
                            )
                        }
                        Log.e(TAG, actionMusic)
                        // Next sends the skip action to MediaButtonIntentReceiver.
                        setOnClickPendingIntent(
                            R.id.btnNext,
                            createBroadcastPendingIntent(
                                context,
                                MediaButtonIntentReceiver::class.java,
                                "com.elmeza.volume.booter.equalizer.skip"
                            )
                        )

                    }

                    // Nothing beyond the background, the list template and the launch intent.
                    TypeShowLayout.DEFAULT -> {
                    }

                    // Power toggle using the full-size on and off button images; the background
                    // loaded above is kept.
                    TypeShowLayout.TYPE_POWER -> {
                        setViewVisibility(R.id.parentPowerEq, View.VISIBLE)

                        if (actionWidget == "ACTION_POWER_EQ_ON") {
                            setOnClickPendingIntent(
                                R.id.btn_power_eq,
                                createBroadcastPendingIntent(
                                    context,
                                    WidgetIntentReceiver::class.java,
                                    "ACTION_POWER_EQ_OFF"
                                )
                            )
                            setImageViewBitmap(
                                R.id.btn_power_eq,
                                ContextCompat.getDrawable(context, R.drawable.item_on_widget)?.let { drawableToBitmap(it) }
                            )
                            // The equalizer power is set to match the shown state.
                            EqualizerToggleLogger.setPowerOn()
                        } else {
                            setOnClickPendingIntent(
                                R.id.btn_power_eq,
                                createBroadcastPendingIntent(
                                    context,
                                    WidgetIntentReceiver::class.java,
                                    "ACTION_POWER_EQ_ON"
                                )
                            )
                            setImageViewBitmap(
                                R.id.btn_power_eq,
                                ContextCompat.getDrawable(context, R.drawable.item_off_widget)?.let { drawableToBitmap(it) }
                            )
                            EqualizerToggleLogger.setPowerOff()
                        }
                    }

                    else -> {
                        Log.e(TAG, "No type widget!!!")
                    }

                }

                // Intent to launch MainActivity
                val intentPref = Intent(context, MainActivity::class.java)
                val args = Bundle()
                args.putInt("appWidgetId", widgetId)
                intentPref.action = widgetId.toString()
                intentPref.putExtras(args)
                intentPref.putExtra("appWidgetId", widgetId)
                // The list-click template is attached here for every content type in the large
                // layout, with the same receiver, action and request code 102 as the other list
                // templates.
                val watchIntent = Intent(context, WidgetIntentReceiver::class.java)
                watchIntent.setAction("WIDGET_ITEM_LIST_CLICK")
                val watchPendingIntent =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.getBroadcast(
                        context,
                        102,
                        watchIntent,
                        PendingIntent.FLAG_MUTABLE
                    )
                    else PendingIntent.getBroadcast(
                        context,
                        102,
                        watchIntent,
                        0
                    )
                // Set on eq_list whether or not the list branch made it visible.
                setPendingIntentTemplate(R.id.eq_list, watchPendingIntent)
                // Replaces any earlier flags on the launch intent before it is wrapped below.
                intentPref.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK




                // Create PendingIntent
                val pendingIntent =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        // Request code 101 and the per-widget action work as in the other sizes.
                        PendingIntent.getActivity(context, 101, intentPref, PendingIntent.FLAG_MUTABLE)
                    else
                        PendingIntent.getActivity(context, 101, intentPref, PendingIntent.FLAG_IMMUTABLE)




                // A click on the root opens MainActivity for this widget.
                setOnClickPendingIntent(R.id.parent, pendingIntent)



                // Returns the configured instance to the caller.
                return this
            }
        }

    }


    /**
     * Combines the private Job with Dispatchers.IO. Coroutines launched on this instance run on
     * the IO pool, and cancelling that Job cancels them all. The getter reads coroutineScope at
     * call time, so the later declaration is already initialized when the getter is used after
     * construction.
     */
    override val coroutineContext: CoroutineContext get() = coroutineScope + IoDispatcher.IO


    /**
     * Parent Job of every coroutine started through this scope.
     */
    private val coroutineScope = Job()
}
