/*
 * Runs a volume screen that sets the music stream from two seek bars, a seek arc and a list of
 * eight presets. The level is shown as 0–200% of the stream's range, and above 100% a
 * LoudnessEnhancer is switched on unless 3D sound is enabled. initData reads maxVolume and
 * registers a receiver for widget preset actions, initVolumeAdapter builds the presets, and
 * bindListeners wires the controls. Each control writes the stream and then moves the other
 * controls to match. Key events arrive over EventBus after onStart, and they and onResume read the
 * stream back into the controls, while preset choices are saved through VolumeViewModel.
 */
package app.equalizer.ui2

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.audiofx.LoudnessEnhancer
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.base.BaseDialogFragment
import app.equalizer.ui.RecordPermissionDialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Observer
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import kotlinx.coroutines.CoroutineScope

import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Event
import com.elmeza.volume.booter.equalizer.data.model.entity.VolumeControl
import com.elmeza.volume.booter.equalizer.ui.custom.ShaderSeekArc
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel
import com.elmeza.volume.booter.equalizer.vm.VolumeViewModel

import app.adapter.VolumeControlAdapter
import app.settings.AppPreferences
import app.databinding.FavoritesBinding
import app.util.RecyclerViewUtil
import app.tracking.ScreenTracker
import app.ui.getColorCompat
import app.ui.setOnSingleClickListener

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.PlayerUtils

/**
 * Hilt fills preferenceHelper, which every boost path reads so that the LoudnessEnhancer is
 * skipped while 3D sound is enabled.
 */
@AndroidEntryPoint
class VolumeFragment : HiltDialogBase() {
    @Inject
    lateinit var preferenceHelper: AppPreferences
    /**
     * Set in onCreateView, and reading it earlier throws; isViewReady checks
     * this::binding.isInitialized for that reason.
     */
    lateinit var binding: FavoritesBinding
    /**
     * Null until initData; every stream call goes through ?. and does nothing until then.
     */
    var audioManager: AudioManager? = null
    /**
     * The music stream's top step, read in initData. It stays 0 before that, and the float ratios
     * in onKeyEvent and onResume then divide by zero, giving Infinity or NaN rather than an
     * exception.
     */
    @JvmField var maxVolume = 0
    /**
     * Every use goes through ?., so no boost is applied while this is null. setTargetGain takes
     * millibels, so a gain of level × 100 means level decibels.
     */
    var loudnessEnhancer: LoudnessEnhancer? = null
    /**
     * Becomes true once the user moves soundSeekBar.
     */
    private var isInitialized = false
    /** The preset list's name for isInitialized: set while the level is dragged, cleared by a preset. */
    var levelChanging: Boolean
        get() = isInitialized
        set(value) { isInitialized = value }
    var isVolumeListNudged = false
    /**
     * Scoped to the activity, so the activity and its other fragments share the same instance.
     */
    val mainViewModel: Lazy<MainViewModel> = activityViewModels()
    val sourceViewModelLazy: Lazy<SourcePlayingViewModel> = activityViewModels()
    /**
     * Delegates to sourceViewModelLazy, so both names resolve to one activity-scoped instance.
     */
    val sourcePlayingViewModel: SourcePlayingViewModel by sourceViewModelLazy
    val volumeViewModel: VolumeViewModel by activityViewModels()
    /**
     * The theme id last applied to the screen; it starts at DEFAULT_VOLUME_LEVEL.
     */
    var currentThemeId: Int = DEFAULT_VOLUME_LEVEL
    /**
     * Holds the eight presets; setSelectedPosition(-1) clears the highlight whenever a control
     * moves the level off a preset.
     */
    @JvmField val volumeAdapter = VolumeControlAdapter()
    /**
     * Filled by initVolumeAdapter, and applyVolumeControl indexes it directly. Preset volumes use
     * a doubled scale running from 0 to 2 × maxVolume.
     */
    private val volumeControls = ArrayList<VolumeControl>()
    /**
     * Kept in the same order as the receiver's index mapping and the presets, so action i selects
     * preset i.
     */
    val widgetActions = ArrayList<String>()
    /** The widgets' action for each preset, in the presets' order. */
    val levelLabels: List<String> get() = widgetActions
    private var isFirstResume = true
    /**
     * -1 means no preset has been chosen; onStop passes this value to delayApplyVolumeJob.
     */
    private var selectedIndex: Int = -1
    /** The preset chosen last (VolumeScreenCallback's name for selectedIndex). */
    var currentLevel: Int
        get() = selectedIndex
        set(value) { selectedIndex = value }

    /** The session the visualizer waits on while RECORD_AUDIO is asked for. */
    private var visualizerSession = -1
    /**
     * Created as a property initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. On a grant it starts the visualizer on the session
     * stored by askRecordPermission.
     */
    private val recordPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) binding.visualizerBar.initVisualizer(visualizerSession)
        }

    /** Explains the visualizer's need through RecordPermissionDialogFragment; accepting asks Android. */
    fun askRecordPermission(sessionId: Int) {
        // Stored before the dialog check, so a later grant uses the newest session even when a
        // dialog is already showing.
        visualizerSession = sessionId
        // A dialog already shown under this tag means a request is pending, so a second one is not
        // stacked on top.
        if (childFragmentManager.findFragmentByTag(BaseDialogFragment.TAG) != null) return
        RecordPermissionDialogFragment().apply {
            arguments = bundleOf("CONTENT" to this@VolumeFragment.getString(R.string.record_permission_content), "THEME_ID" to currentThemeId)
            // Declining the explanation never reaches the system prompt.
            resultCallback = { accepted -> if (accepted) recordPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO) }
        }.display(childFragmentManager, BaseDialogFragment.TAG)
    }

    /**
     * Turns a widget's preset action into a preset index, applies it and saves it. It is
     * registered in initData and removed in onDestroy.
     */
    private val widgetReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or a null action is ignored.
            val action = intent?.action ?: return

            // Indexes match widgetActions and the preset list; any other action returns without
            // changing anything.
            val index = when (action) {
                "VOLUME_CLICK_MUTE" -> 0
                "VOLUME_CLICK_30" -> 1
                "VOLUME_CLICK_60" -> 2
                "VOLUME_CLICK_100" -> 3
                "VOLUME_CLICK_125" -> 4
                "VOLUME_CLICK_150" -> 5
                "VOLUME_CLICK_175" -> 6
                "VOLUME_CLICK_MAX" -> 7
                else -> return
            }
            applyVolumeControl(index)
            // Recorded so that onStop passes the widget's choice to delayApplyVolumeJob.
            selectedIndex = index
            // Saving runs on Dispatchers.IO to keep storage work off the main thread, using the
            // fragment's scope rather than the view's.
            lifecycleScope.launch(Dispatchers.IO) {
                volumeViewModel.saveCurrentVolume(index)
            }
        }
    }

    override fun observeViewModels() {
        // Runs the StartObserversCoroutine body in the view's lifecycle scope, so it is cancelled
        // when the view is destroyed; the cast lets it serve as the launch block.
        viewLifecycleOwner.lifecycleScope.launch(block = StartObserversCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the root view itself.
        binding = FavoritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        try {

            // Only an enabled enhancer is disabled and released. The effect's
            // IllegalStateException is a RuntimeException, so it is logged here instead of
            // crashing teardown.
            if (loudnessEnhancer?.enabled == true) {
                loudnessEnhancer?.enabled = false
                loudnessEnhancer?.release()
            }
        } catch (e: RuntimeException) {
            Log.e("Error", "cannot use loudnessEnhancer because ${e.message}")
        }

        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver was never
            // registered, for example if initData did not run; that case is only logged.
            context?.unregisterReceiver(widgetReceiver)
        } catch (e: IllegalArgumentException) {
            Log.e("Error", "widgetReceiver not registered: ${e.message}")
        }
    }

    /**
     * Called on the main thread for each posted Event while registered. With maxVolume 15 and
     * stream volume 9: ratio 0.6, soundSeekBar 14, sbVolume 11 + 3 = 14, arc 60, label "120%",
     * preset position 4, then setVolumeLevel(9).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyEvent(key: Event) {
        val volume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)
        // A null audioManager leaves both values null, and the whole update below is skipped.
        val volumeRatio = volume?.toFloat()?.div(maxVolume)

        with(binding) {
            // update UI
            if (volumeRatio != null) {
                // Truncates ratio × 24, while onResume rounds ratio × 25; for ratio 0.6 this gives
                // 14 here but 15 there.
                soundSeekBar.setCurrentProgress((volumeRatio * 24).toInt())

                // sbVolume starts at 3, so the stream range maps to positions 3 to 22.
                sbVolume.setProgress(((volumeRatio * 19).toInt()) + 3)

                seekArc.progress = volumeRatio * 100
                progressColorArc.setCurrentValues(volumeRatio * 100)


                // The label maps the stream's full range to 0–200%.
                tvVolume.text = "${(volumeRatio * 200).toInt()}%"


                // set active for adapter
                when ((volumeRatio * 200).roundToInt()) {
                    0 -> {
                        volumeAdapter.setSelectedPosition(0)
                    }

                    in 1..30 -> {
                        volumeAdapter.setSelectedPosition(1)
                    }

                    in 31..60 -> {
                        volumeAdapter.setSelectedPosition(2)
                    }

                    in 62..100 -> {
                        volumeAdapter.setSelectedPosition(3)
                    }

                    in 101..125 -> {
                        volumeAdapter.setSelectedPosition(4)
                    }

                    in 126..150 -> {
                        volumeAdapter.setSelectedPosition(5)
                    }

                    in 151..175 -> {
                        volumeAdapter.setSelectedPosition(6)
                    }


                    in 176..200 -> {
                        volumeAdapter.setSelectedPosition(7)
                    }

                    else -> {
                        volumeAdapter.setSelectedPosition(-1)
                    }
                }
            }
        }
        // boost volume
        if (volume != null) {
            // Writes the same level back and decides on the boost, so a key press that lands above
            // 100% turns the enhancer on.
            setVolumeLevel(volume)
        }
    }

    /**
     * Reads the stream again because it may have changed while the screen was away. Unlike
     * onKeyEvent, this does not touch the stream or the enhancer.
     */
    override fun onResume() {
        super.onResume()
        val volume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)
        val volumeRatio = volume?.toFloat()?.div(maxVolume)
        with(binding) {
            if (volumeRatio != null) {
                tvVolume.text = "${(volumeRatio * 200).roundToInt()}%"
                soundSeekBar.setCurrentProgress((volumeRatio * 25).roundToInt())
                sbVolume.setProgress((volumeRatio * 19).roundToInt() + 3)
                progressColorArc.setCurrentValues(volumeRatio * 100)
                seekArc.progress = volumeRatio * 100


                // The value is rounded once here for the bucket choice, which uses the same ranges
                // as onKeyEvent.
                val volumePercent = (volumeRatio * 200).toFloat()

                when (volumePercent.roundToInt()) {
                    0 -> volumeAdapter.setSelectedPosition(0)
                    in 1..30 -> volumeAdapter.setSelectedPosition(1)
                    in 31..60 -> volumeAdapter.setSelectedPosition(2)
                    in 62..100 -> volumeAdapter.setSelectedPosition(3)
                    in 101..125 -> volumeAdapter.setSelectedPosition(4)
                    in 126..150 -> volumeAdapter.setSelectedPosition(5)
                    in 151..175 -> volumeAdapter.setSelectedPosition(6)
                    in 176..200 -> volumeAdapter.setSelectedPosition(7)
                    else -> volumeAdapter.setSelectedPosition(-1)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The check avoids EventBus's exception on a second register when onStart runs again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Passes the last preset index to the view model when the screen stops, or -1 if none was
        // chosen.
        volumeViewModel.delayApplyVolumeJob(selectedIndex)
    }

    override fun initData() {
        // as? gives null instead of throwing, and maxVolume then stays 0.
        audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        audioManager?.let {
            maxVolume = it.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        }

        // Cleared first, so calling initData again does not add the actions twice.
        widgetActions.clear()
        widgetActions += listOf(
            "VOLUME_CLICK_MUTE",
            "VOLUME_CLICK_30",
            "VOLUME_CLICK_60",
            "VOLUME_CLICK_100",
            "VOLUME_CLICK_125",
            "VOLUME_CLICK_150",
            "VOLUME_CLICK_175",
            "VOLUME_CLICK_MAX"
        )
        // Registered once the actions are listed; an empty filter would match no broadcast. Like
        // the service's widget receiver, it is exported from Android 13 on.
        val filter = IntentFilter().apply { widgetActions.forEach { addAction(it) } }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(widgetReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context?.registerReceiver(widgetReceiver, filter)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission replaces the adapter's list, including the defaults from
            // initVolumeAdapter, so the adapter shows whichever list was submitted last. observe
            // is tied to viewLifecycleOwner.
            volumeViewModel.allVolumes.observe(viewLifecycleOwner) { list ->
                volumeAdapter.submitList(list)
            }
        }
    }

    override fun bindListeners() {
        with(binding) {
            soundSeekBar.setOnProgressChangedListener { _, progress ->

                try {
                    // Integer math, maxVolume × (progress + 3) / 24. For example, maxVolume 15 and
                    // progress 9 give 180 / 24 = 7.
                    audioManager?.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        maxVolume * (progress + 3) / 24,
                        0
                    )
                } catch (e: SecurityException) {
                    Log.e("Error", "cannot set volume because ${e.message}")
                }

                // Boosts when the level is above half the range. Progress 9 gives 14 > 15, which
                // is false, so no boost. Progress 21 gives 30 > 15 and a gain of 1500.
                if (maxVolume * (progress + 3) / 24 * 2 > maxVolume) {
                    if (!preferenceHelper.is3DSoundEnabled()) {
                        try {
                            loudnessEnhancer?.enabled = true
                            loudnessEnhancer?.setTargetGain((maxVolume * (progress + 3) / 24) * 100)
                        } catch (e: java.lang.Exception) {
                            Log.e("Error", "loudnessEnhancer error in seekbar: ${e.message}")
                        }
                    }

                }

                volumeAdapter.setSelectedPosition(-1) // reset for adapter
                // Marks that the level is being dragged, which levelChanging reports.
                isInitialized = true

                // The label uses progress without the +3 offset, and f / maxVolume cancels
                // maxVolume out. Progress 9 shows 9 / 24 × 200 = 75%.
                val f = maxVolume * (progress / 24f)
                val nf = f / maxVolume * 200
                tvVolume.text = "${nf.toInt()}%"
                seekArc.progress = (progress / 24f) * 100

            }

            // Clears any preset highlight once, while the listeners are being bound.
            volumeAdapter.setSelectedPosition(-1)

            // Same +3 and /24 mapping as soundSeekBar, but rounded instead of truncated; the two
            // arcs treat position 22 as full.
            sbVolume.setOnProgressChangedListener { _, progress ->
                try {
                    audioManager?.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        (maxVolume * (progress + 3) / 24f).roundToInt(),
                        0
                    )
                } catch (e: SecurityException) {
                    Log.e("Error", "cannot set volume because ${e.message}")
                }

                // nf is the level on the doubled scale. With maxVolume 15 and progress 13:
                // round(15 × 16 / 24) = 10, nf 20 > 15 gives a gain of 2000, the label is round(20
                // / 15 × 100) = 133%, and the arcs sit at 13 / 22 × 100 ≈ 59.1.
                val nf = (maxVolume * (progress + 3) / 24f).roundToInt() * 2
                if (nf > maxVolume)
                    if (!preferenceHelper.is3DSoundEnabled()) {
                        try {
                            loudnessEnhancer?.enabled = true
                            loudnessEnhancer?.setTargetGain(nf * 100)
                        } catch (e: Exception) {
                            Log.e("Error", "loudnessEnhancer error in button: ${e.message}")
                        }

                    }


                volumeAdapter.setSelectedPosition(-1) // reset for adapter
                val s = "${(nf.toFloat() / maxVolume * 100).roundToInt()}"
                tvVolume.text = "$s%"
                progressColorArc.setCurrentValues((progress / 22f) * 100)
                seekArc.progress = ((progress / 22f) * 100)
            }

            // Only onProgressChanged does any work; the other callbacks are empty.
            seekArc.onSeekArcChangeListener = object : ShaderSeekArc.OnSeekArcChangeListener {
                override fun onArcStart() {

                }

                override fun onPointerCaptured(yes: Boolean) {

                }

                override fun onProgressChanged(
                    seekArc: ShaderSeekArc,
                    progress: Float,
                    fromUser: Boolean
                ) {
                    if (fromUser) {


                        try {
                            // Arc progress 0–100 maps to stream levels 0 to maxVolume. With
                            // maxVolume 15 and progress 60: volume 9, nf 18 > 15 gives a gain of
                            // 1800, the label reads 120%, soundSeekBar goes to 15 and sbVolume to
                            // 15 + 8 + 1 = 24.
                            audioManager?.setStreamVolume(
                                AudioManager.STREAM_MUSIC,
                                (maxVolume * progress / 100f).roundToInt(),
                                0
                            )
                        } catch (e: SecurityException) {
                            Log.e("Error", "cannot set volume because ${e.message}")
                        }

                        val nf = (maxVolume * progress / 100f).roundToInt() * 2

                        if (nf > maxVolume) {
                            if (!preferenceHelper.is3DSoundEnabled()) {
                                try {
                                    loudnessEnhancer?.enabled = true
                                    loudnessEnhancer?.setTargetGain(nf * 100)
                                } catch (e: Exception) {
                                    Log.e(
                                        "Error",
                                        "loudnessEnhancer error in seekbar: ${e.message}"
                                    )
                                }
                            }

                        }
                        volumeAdapter.setSelectedPosition(-1) // reset for adapter

                        val s = "${(nf.toFloat() / maxVolume * 100).roundToInt()}%"

                        tvVolume.text = s
                        soundSeekBar.setCurrentProgress((progress / 4).toInt())
                        // Float sum, truncated only at the end: progress / 4, plus progress / 10 +
                        // 2, plus 1.
                        sbVolume.setProgress((((progress / 4) + (progress / 10 + 2)) + 1).toInt())

                        progressColorArc.setCurrentValues(progress)

                    }
                }

                override fun onStartTrackingTouch(seekArc: ShaderSeekArc) {
                }

                override fun onStopTrackingTouch(seekArc: ShaderSeekArc) {
                }

            }

            root.setOnSingleClickListener { }
        }
    }

    /**
     * Needs maxVolume first, otherwise every preset except Mute is 0. With maxVolume 15 the
     * doubled values are 0, 5, 9, 15, 19, 23, 26 and 30, since roundToInt takes 4.5 to 5 and 22.5
     * to 23.
     */
    override fun initVolumeAdapter() {
        val defaultVolumes = listOf(
            VolumeControl("Mute", 0),
            VolumeControl("30%", (maxVolume * 0.3f).roundToInt()),
            VolumeControl("60%", (maxVolume * 0.6f).roundToInt()),
            VolumeControl("100%", maxVolume),
            VolumeControl("125%", (maxVolume * 1.25f).roundToInt()),
            VolumeControl("150%", (maxVolume * 1.5f).roundToInt()),
            VolumeControl("175%", (maxVolume * 1.75f).roundToInt()),
            VolumeControl("Max", maxVolume * 2)
        )
        // Cleared first, so repeated calls keep exactly eight presets.
        volumeControls.clear()
        volumeControls.addAll(defaultVolumes)

        volumeAdapter.submitList(volumeControls)

        // A list tap sends its index to VolumeScreenCallback kind 0 and then saves the index off
        // the main thread.
        volumeAdapter.onItemSelected = { index ->
            VolumeScreenCallback(this, 0).invoke(index)
            lifecycleScope.launch(Dispatchers.IO) {
                volumeViewModel.saveCurrentVolume(index)
            }
        }

        binding.rcvVolume.apply {
            RecyclerViewUtil.addItemSpacing(this, 15, 10)
            adapter = volumeAdapter
        }

        // Skipped while the fragment has no activity, so neither the styling nor the screen log
        // happens then.
        activity?.let { activity ->
            with(binding) {
                imgDecorateCenter.setImageResource(R.drawable.ic_speaker_green)
                tvVolume.setTextColor(activity.getColorCompat(R.color.green4BE876))

                ScreenTracker.logScreen(activity, "volume screen")
            }
        }
    }

    /**
     * Precondition: volumeControls is filled and index is in 0..7, or the list access throws. Sets
     * the highlight and the label from the preset's name, places each control from a fixed table,
     * then writes the stream.
     */
    private fun applyVolumeControl(index: Int) {
        volumeAdapter.setSelectedPosition(index)

        with(binding) {
            tvVolume.text = volumeControls[index].nameVolume
            when (index) {
                0 -> {
                    soundSeekBar.setCurrentProgress(index)
                    sbVolume.setProgress(3)

                    seekArc.progress = 0f
                    progressColorArc.setCurrentValues(0f)
                }

                1 -> {

                    // Across the presets, soundSeekBar goes to 0, 4, then index × 3 + 3 (9 to 24);
                    // sbVolume to 3, 6, 9, 13, 15, 17, 19, 21; and the arcs from 0 to 100.
                    soundSeekBar.setCurrentProgress((index * 4))
                    sbVolume.setProgress(6)

                    seekArc.progress = 15f
                    progressColorArc.setCurrentValues(15f)
                }

                2 -> {
                    soundSeekBar.setCurrentProgress((index * 3 + 3))

                    progressColorArc.setCurrentValues(30f)
                    seekArc.progress = 30f
                    sbVolume.setProgress(9)
                }

                3 -> {
                    soundSeekBar.setCurrentProgress((index * 3 + 3))

                    progressColorArc.setCurrentValues(50f)
                    seekArc.progress = 50f
                    sbVolume.setProgress(13)
                }

                4 -> {
                    soundSeekBar.setCurrentProgress((index * 3 + 3))

                    progressColorArc.setCurrentValues(62.5f)
                    seekArc.progress = 62.5f
                    sbVolume.setProgress(15)
                }

                5 -> {
                    soundSeekBar.setCurrentProgress((index * 3 + 3))

                    progressColorArc.setCurrentValues(75f)
                    seekArc.progress = 75f
                    sbVolume.setProgress(17)

                }

                6 -> {
                    soundSeekBar.setCurrentProgress((index * 3 + 3))

                    progressColorArc.setCurrentValues(87.5f)
                    seekArc.progress = 87.5f
                    sbVolume.setProgress(19)
                }

                7 -> {
                    soundSeekBar.setCurrentProgress((index * 3 + 3))

                    sbVolume.setProgress(21)
                    seekArc.progress = 100f
                    progressColorArc.setCurrentValues(100f)
                }
            }
        }

        try {
            // Halving turns the doubled preset value back into stream steps. With maxVolume 15,
            // "100%" (15) sets 7 and "Max" (30) sets 15.
            audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, volumeControls[index].volume / 2, 0)
        } catch (e: SecurityException) {
            Log.e("Error", "cannot set volume because ${e.message}")
        }
        // Boosts only above the "100%" preset. "125%" at maxVolume 15 is 19, which gives a gain of
        // 1900.
        if (volumeControls[index].volume > maxVolume) {
            if (!preferenceHelper.is3DSoundEnabled()) {
                try {
                    loudnessEnhancer?.enabled = true
                    loudnessEnhancer?.setTargetGain(volumeControls[index].volume * 100)
                } catch (e: Exception) {
                    Log.e("Error", "loudnessEnhancer error in button: ${e.message}")
                }
            }
        }
    }

    /**
     * Writes volume to the stream, then boosts if it is above half the range. With maxVolume 15
     * and volume 8, 16 > 15 gives a gain of 800. An enhancer failure is logged, and the stream
     * change stays in place.
     */
    fun setVolumeLevel(volume: Int) {
        try {
            audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
        } catch (e: SecurityException) {
            Log.e("Error", "cannot set volume because ${e.message}")
        }

        if (volume * 2 > maxVolume) {
            if (!preferenceHelper.is3DSoundEnabled()) {
                try {
                    loudnessEnhancer?.enabled = true
                    loudnessEnhancer?.setTargetGain(volume * 100)
                } catch (e: IllegalStateException) {
                    Log.e("Error", "cannot initialized loudnessEnhancer: ${e.message}")
                } catch (e: Exception) {
                    Log.e("Error", "loudnessEnhancer error in seekbar: ${e.message}")
                }
            }
        }
    }

    /**
     * Broadcasts only when at least one widget of widgetClass is placed. The explicit intent goes
     * only to that class and carries actionController under ACTION_CONTROLLER.
     */
    private fun sendWidgetPowerBroadcast(
        context: Context,
        widgetClass: Class<*>,
        actionController: String
    ) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val thisWidget = ComponentName(context, widgetClass)
        val widgetIds = appWidgetManager.getAppWidgetIds(thisWidget)
        if (widgetIds.isNotEmpty()) {
            val intent = Intent(context, widgetClass).apply {
                action = "WIDGET_POWER_CLICK"
                putExtra("ACTION_CONTROLLER", actionController)
            }
            context.sendBroadcast(intent)
        }
    }


    /** Set from the stored editing switch (volumeState). */
    var enabledState = true

    /**
     * False before onCreateView and again once the view is gone, so callers can check it before
     * touching binding.
     */
    val isViewReady: Boolean
        get() = view != null && this::binding.isInitialized

    /** Shows the stored preset on the controls and applies it. */
    fun updateVolumeDisplay(volume: Int) {
        // volume here is a preset index from 0 to 7, not a stream level, and applyVolumeControl's
        // bounds apply to it.
        applyVolumeControl(volume)
    }

    /** The player service is bound: the enhancer goes on its audio session. */
    override fun onMediaServiceBound() {
        onAudioSessionChanged(PlayerUtils.audioSessionId)
        // Observed with the fragment itself as owner, so it lasts until onDestroy rather than the
        // view's lifetime. songStateObserver is set during construction, so it is ready here.
        mediaService.currentSongState.observe(this, songStateObserver)
    }

    /** The loaded song and its playing state go to VolumeScreenCallback kind 1. */
    private val songStateObserver = Observer<Pair<Song?, Boolean>> { VolumeScreenCallback(this, 1).invoke(it) }

    val isServiceBound: Boolean
        get() = bound

    fun getBoosterService(): VolumeBoosterService = mediaService

    companion object {
        const val DEFAULT_VOLUME_LEVEL = 0

        /** Shows preset [index] on the controls and applies it to the stream. */
        fun applyLevel(fragment: VolumeFragment, index: Int) = fragment.applyVolumeControl(index)

        /** Tells the placed widgets of [widgetClass] the preset's action, as a widget tap would. */
        fun updateWidget(fragment: VolumeFragment, context: Context, widgetClass: Class<*>, label: String) {
            // Sends nothing when no widget of that class is placed. Otherwise the label goes out
            // as ACTION_CONTROLLER with the action WIDGET_VOLUME_CLICK.
            val widgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, widgetClass))
            if (widgetIds.isNotEmpty()) {
                context.sendBroadcast(Intent(context, widgetClass).setAction("WIDGET_VOLUME_CLICK").putExtra("ACTION_CONTROLLER", label))
            }
        }
    }
}

/** VolumeScreenCallback's name for the Volume tab. */
typealias SourcePlayingController = VolumeFragment
