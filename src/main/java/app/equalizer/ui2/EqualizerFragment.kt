/*
 * Runs the Equalizer tab. initData starts the theme and power collectors, observes the preset list
 * and the selection through EqualizerClickListener kinds 3 and 4, tracks the vibrate level and
 * asks for the stored presets; bindListeners then wires the power controls, the list, the bands
 * and the knobs. A chosen preset goes through applyEqualizer, which shows it and pushes its levels
 * to EqualizerToggleLogger. Band and knob moves first call updateCustomEqualizer, which copies the
 * preset's levels into the list's first entry so the edit lands there. eqs, selectedEqualizer and
 * the power flag are shared with collectors, receivers and dialogs under the extra names below.
 */
package app.equalizer.ui2

import app.equalizer.ui3.MultiLambda
import app.concurrent.DispatchReceiver
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.adapter.EqualizerAdapter
import app.ui.setOnSingleClickListener
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import app.binding.EqualizerBinding2
import com.elmeza.volume.booter.equalizer.vm.EqualizerViewModel
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import coroutine.EqualizerToggleLogger
import f4.ViewState
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.resources.loadDrawable
import app.equalizer.ui.EqualizerPresetFragment

/**
 * The Equalizer tab, page 1 of MainActivity's pager: the power switch, the preset list, five bands
 * and the bass and virtualizer knobs, applied to the engine on the player's audio session.
 */
class EqualizerFragment : BaseFragment(), EqualizerTabFragment {
    /**
     * Set in onCreateView; every view method below assumes it is.
     */
    lateinit var binding: EqualizerBinding2
    override val mainViewModel: MainViewModel by activityViewModels()
    val equalizerViewModel: EqualizerViewModel by activityViewModels()

    /**
     * Filled by the list observer; updateCustomEqualizer treats its first entry as the Custom
     * preset.
     */
    val eqs = ArrayList<Equalizer>()
    /**
     * Its mode holds either a colour resource (setGreenTheme) or a theme number (setPairTheme),
     * and its enabled flag follows the power state.
     */
    val presetSelector = EqualizerAdapter()

    /** The preset the bands and knobs show; band and knob moves change it. */
    @JvmField
    var selectedEqualizer: Equalizer? = null

    /**
     * Shares selectedEqualizer's field, so writes through either name are the same write.
     */
    var equalizerSelected: Equalizer?
        get() = selectedEqualizer
        set(value) {
            selectedEqualizer = value
        }

    /** The stored power state (IS_EQ_ON), which the power button flips. */
    var isBassEnabled = true
    var themeType = 0
    /** The theme, as the dialogs' callers read it. */
    val themeId: Int get() = themeType
    /** The names MultiLambda's delete kind (5) reads: the preset in use, the dialogs' theme, the view model. */
    val currentEqualizer: Equalizer? get() = selectedEqualizer
    val dialogStyle: Int get() = themeType
    fun equalizerViewModel(): EqualizerViewModel = equalizerViewModel

    /** Position of the saved preset whose edit was asked for. */
    var currentIndex = -1

    /** The theme collector's (EqualizerFragmentCollector, ThemeApplier.kt) names for the members above. */
    var isTurnOn: Boolean
        get() = isBassEnabled
        set(value) {
            isBassEnabled = value
            // Setting isTurnOn also enables or disables the preset list; writing isBassEnabled
            // directly leaves the list as it was.
            presetSelector.enabled = value
        }
    val equalizerAdapter get() = presetSelector
    val equalizerList get() = eqs
    var selectedPosition: Int
        get() = currentIndex
        set(value) { currentIndex = value }
    val sharedViewModel get() = mainViewModel
    /** The preset position the collector was last handed. */
    var presetIndex = -1
    /**
     * 2 means off until the repository's flow gives a level; a null level from the flow also maps
     * back to 2.
     */
    private var vibrateLevel = 2

    /** The widgets' power and preset broadcasts (registered by the list observer): DispatchReceiver kind 4. */
    val widgetReceiver = DispatchReceiver(this, 4)
    /** The stored presets, as DispatchReceiver looks a widget's preset id up in them. */
    val equalizers get() = eqs

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EqualizerBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun initData() {
        // Runs before the collectors start, so the list has a mode even before the stored theme
        // arrives.
        setGreenTheme()
        // The tab's collectors (StartupCoroutine) restyle it for the stored theme and power.
        viewLifecycleOwner.lifecycleScope.launch { viewCreatedWait(this@EqualizerFragment) }
        // Both observers are tied to the view's lifecycle and are removed when the view is
        // destroyed.
        equalizerViewModel.equalizerLiveData.observe(viewLifecycleOwner, Observer { EqualizerClickListener(this, 3).invoke(it) })
        equalizerViewModel.selectionLiveData.observe(viewLifecycleOwner, Observer { EqualizerClickListener(this, 4).invoke(it) })
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.repository.vibrateLevelFlow.collect { vibrateLevel = it ?: 2 }
        }
        // load suspends, so it runs in the view's scope and is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch { load() }
    }

    /** The tab's first load (LoadContinuation resumes it): the stored presets into the list. */
    suspend fun load() = equalizerViewModel.loadEqualizers()

    /**
     * Called by initListeners after initData, so the observers and collectors are already running
     * when the controls get their listeners.
     */
    override fun bindListeners() {
        with(binding) {
            // Every power control goes to kind 0, so whichever one the theme shows flips the same
            // state.
            imgPower.setOnClickListener { EqualizerClickListener(this@EqualizerFragment, 0).invoke(it) }
            // The themes that show the power as a pair of buttons or a switch.
            imgOn.setOnClickListener { EqualizerClickListener(this@EqualizerFragment, 0).invoke(it) }
            imgOff.setOnClickListener { EqualizerClickListener(this@EqualizerFragment, 0).invoke(it) }
            switchTurnOnEq.setOnClickListener { EqualizerClickListener(this@EqualizerFragment, 0).invoke(it) }
            // The preset list opens and closes through MultiLambda kind 4; the arrow opens the preset sheet.
            tvEqualizerName.setOnSingleClickListener { MultiLambda(binding, 4, this@EqualizerFragment).invoke(it) }
            // The sheet is a child of this fragment and can be found again by PRESET_SHEET_TAG.
            imgDropDown.setOnSingleClickListener { EqualizerPresetFragment().show(childFragmentManager, PRESET_SHEET_TAG) }
            saveButton.setOnClickListener(com.applovin.impl.a.a.c_2(this@EqualizerFragment, 10))
            listOf(sbBand1, sbBand2, sbBand3, sbBand4, sbBand5).forEachIndexed { index, band ->
                // BandChangeListener numbers the bands 3, 4, 0, 1, 2 from the left.
                band.setOnSeekBarChangeListener(BandChangeListener(this@EqualizerFragment, (index + 3) % 5))
            }
            // Both knobs go through updateKnob; only the bass flag tells them apart.
            knob1.setOnProgressChangedListener(ViewState { updateKnob(it, bass = true) })
            knob2.setOnProgressChangedListener(ViewState { updateKnob(it, bass = false) })
            // The arcs of theme 10 show their value in percent under them.
            arcBass.setSliderChangeListener(SeekBarLogListener(binding, 1))
            arcVirtualizer.setSliderChangeListener(SeekBarLogListener(binding, 0))
        }
    }

    /** The default (green) look: the preset list marks the selected row in green. */
    fun setGreenTheme() {
        // Here mode is a colour resource id; setPairTheme later replaces it with a theme number.
        presetSelector.mode = R.color.green4BE876
    }

    /** Picked in the list or by a widget: stored as CURRENT_EQUALIZER and applied. */
    fun selectEqualizer(equalizer: Equalizer) {
        // The view model stores the preset first, then the views and the engine follow.
        equalizerViewModel.applyEqualizer(equalizer)
        applyEqualizer(equalizer)
    }

    /** Shows the preset on the bands and knobs and sets the engine's effects to it. */
    fun applyEqualizer(equalizer: Equalizer) {
        // The reference itself is kept, not a copy, so later edits write into this very object.
        // updateCustomEqualizer switches to the Custom preset before that happens.
        selectedEqualizer = equalizer
        binding.tvEqualizerName.text = equalizer.name
        // Matched by name: an unknown name gives -1, and with duplicate names the first row wins.
        presetSelector.updateSelectedPosition(eqs.indexOfFirst { it.name == equalizer.name })
        val levels = listOf(equalizer.eq1, equalizer.eq2, equalizer.eq3, equalizer.eq4, equalizer.eq5)
        listOf(binding.sbBand1, binding.sbBand2, binding.sbBand3, binding.sbBand4, binding.sbBand5)
            .forEachIndexed { band, view -> view.progress = levels[band] }
        // Integer division truncates before the offset: bass 500 gives 500 * 18 / 1000 = 9, plus 3
        // is 12; bass 0 gives 3.
        binding.knob1.setProgress(equalizer.bass * 18 / 1000 + 3)
        binding.knob2.setProgress(equalizer.virtualizer * 18 / 1000 + 3)
        // Band index 0 to 4 follows eq1 to eq5, the same order the seek bars were filled in.
        levels.forEachIndexed { band, level -> EqualizerToggleLogger.setBand(band, level) }
        EqualizerToggleLogger.setBass(equalizer.bass)
        EqualizerToggleLogger.setVirtualizer(equalizer.virtualizer)
    }

    /** Theme 8: the brick wall, the power as an on/off pair, the brick knobs. */
    suspend fun setBrickTheme() = setPairTheme(R.drawable.bg_brick, R.drawable.ic_analog_volume_brick, 8)

    /** Theme 6: the black gradient, the power as an on/off pair, the black knobs. */
    suspend fun setGradientBlackTheme() = setPairTheme(R.drawable.bg_gradient_black, R.drawable.ic_analog_volume_black, 6)

    private fun setPairTheme(background: Int, knob: Int, mode: Int) {
        // When detached with no context, the theme is left as it was, mode included.
        val ctx = context ?: return
        with(binding) {
            backgroundView.background = ContextCompat.getDrawable(ctx, background)
            imgTurnOnEq.visibility = View.GONE
            // Exactly one of the on/off pair is visible, chosen by the power state at the moment
            // the theme is applied.
            imgOn.visibility = if (isTurnOn) View.VISIBLE else View.GONE
            imgOff.visibility = if (isTurnOn) View.GONE else View.VISIBLE
            // Each knob gets its own bitmap from the same drawable; a null drawable passes null
            // on.
            sbBass.setBackgroundBitmap(ctx.loadDrawable(knob)?.toBitmap(), 1.75f)
            sbVirtualizer.setBackgroundBitmap(ctx.loadDrawable(knob)?.toBitmap(), 1.75f)
        }
        presetSelector.mode = mode
    }

    /** The bass strength in percent, shown under its knob. */
    fun onBassChanged(value: Int) {
        binding.tvBassValue.text = "$value%"
    }

    fun onVirtualizerChanged(value: Int) {
        binding.tvVirtualizerValue.text = "$value%"
    }

    /**
     * A band moved away from a preset: the list's Custom preset takes the moved levels, so the
     * built-in presets keep theirs.
     */
    fun updateCustomEqualizer() {
        // Without a selection, or with an empty list, there is nothing to copy and nothing
        // changes.
        val current = selectedEqualizer ?: return
        val custom = eqs.firstOrNull() ?: return
        // Compared by identity: when Custom is already in use, moves write straight into it.
        if (current === custom) return
        // The levels are copied before the move is written, so Custom starts from the preset as it
        // was and the moved value then lands on Custom.
        custom.eq1 = current.eq1
        custom.eq2 = current.eq2
        custom.eq3 = current.eq3
        custom.eq4 = current.eq4
        custom.eq5 = current.eq5
        custom.bass = current.bass
        custom.virtualizer = current.virtualizer
        // Stores Custom and applies it, which moves the list's mark to its row.
        selectEqualizer(custom)
    }

    /** A knob reports 1 to 19; the effect strength runs 0 to 1000. */
    private fun updateKnob(position: Int, bass: Boolean) {
        // Must come before the strength is written, so a built-in preset keeps its own levels.
        updateCustomEqualizer()
        // Example: position 10 gives 9 * 1000 / 18 = 500, position 1 gives 0 and position 19 gives
        // 1000. Anything below or above that is clamped.
        val strength = ((position - 1) * 1000 / 18).coerceIn(0, 1000)
        if (bass) {
            selectedEqualizer?.bass = strength
            EqualizerToggleLogger.setBass(strength)
            // A strength of 500 shows as 50%.
            onBassChanged(strength / 10)
        } else {
            selectedEqualizer?.virtualizer = strength
            EqualizerToggleLogger.setVirtualizer(strength)
            onVirtualizerChanged(strength / 10)
        }
        vibrate()
    }

    /** A short tick at the stored vibrate level; level 2 is off. */
    fun vibrate() {
        if (vibrateLevel == 2) return
        @Suppress("DEPRECATION")
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        // Level 0 gives 10 ms, and any other level but 2 gives 25 ms.
        val millis = if (vibrateLevel == 0) 10L else 25L
        // VibrationEffect exists from API 26; older systems take the plain duration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(millis)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and the catch absorbs it.
        try {
            context?.unregisterReceiver(widgetReceiver)
        } catch (e: IllegalArgumentException) {
            // Not registered: the list never loaded.
        }
    }

    /** The view model whose stateFlow PlayerStateCollector collects. */
    fun getSettingsViewModel() = equalizerViewModel

    companion object {
        const val PRESET_SHEET_TAG = "presetSheet"
        const val INIT_FLAG = 0

        /** The virtualizer's collector (EqualizerFragmentCollector kind 6). */
        @JvmStatic
        fun createPlayerCollector(fragment: EqualizerFragment) = EqualizerFragmentCollector(fragment, 6)

        /** True when a preset of the list already has this name. */
        @JvmStatic
        fun hasEqualizerNamed(fragment: EqualizerFragment, name: String): Boolean =
            fragment.eqs.any { it.name == name }
    }
}
