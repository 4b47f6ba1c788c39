/*
 * Hosts a themed dialog sheet for live audio editing: a music volume slider, bass and virtualizer
 * bars, four speed buttons and an animation. onCreate starts the player service with this
 * fragment's connection and picks the dialog style from the THEME_ID argument. onViewCreated then
 * wires the views, the observers and the listeners. A bar movement builds a CUSTOM Equalizer and
 * passes it through EqualizerViewModel and applyEqualizer to VolumeViewModel2, while speed buttons
 * go to SourcePlayingViewModel and EditingViewModel. themeId, selectedEqualizer and the equalizers
 * list are shared state that onCreate, the observers and the listeners fill in before the click
 * handlers read them.
 */
package app.equalizer.ui

import android.content.Context
import android.content.DialogInterface
import android.media.AudioManager
import android.media.audiofx.LoudnessEnhancer
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.EditingSheetBinding
import app.equalizer.VolumeViewModel2
import app.player.ServiceStarter
import app.base.startPlayerService
import app.settings.AppPreferences
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import com.elmeza.volume.booter.equalizer.vm.EditingViewModel
import com.elmeza.volume.booter.equalizer.vm.EqualizerViewModel
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel
import coroutine.EqualizerToggleLogger
import kotlinx.coroutines.launch
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView
import app.player.VolumeServiceConnection
import kotlin.math.roundToInt

class EditingSheetFragment : HiltBaseHost(0) {

    /**
     * The activity-scoped view models are shared with the host activity, so selections and loading
     * flags set here are seen there too. sourcePlayingViewModel below is scoped to this sheet
     * alone and lives only as long as it does.
     */
    internal val mainViewModel by activityViewModels<MainViewModel>()
    internal val equalizerViewModel by activityViewModels<EqualizerViewModel>()
    internal val effectViewModel by activityViewModels<VolumeViewModel2>()
    internal val sourcePlayingViewModel by viewModels<SourcePlayingViewModel>()
    internal val editingViewModel by activityViewModels<EditingViewModel>()

    lateinit var binding: EditingSheetBinding
    private var audioManager: AudioManager?=null
    var animationView: GifImageView? =null
    /**
     * Read in onViewCreated. Without an AudioManager it stays 0, and the initial slider position
     * is skipped because the current volume is null as well.
     */
    private var maxVolume=0
    /**
     * The preset being edited. The selection observer overwrites it with each emitted value. Each
     * bar drag replaces it with a fresh CUSTOM Equalizer that keeps the other bar's value.
     */
    @JvmField var selectedEqualizer:Equalizer ?=null
    var loudnessEnhancer:LoudnessEnhancer?=null
    /**
     * Set from the THEME_ID argument in onCreate. It chooses the dialog style there and, later,
     * the seek bar, panel and speed button drawables. It therefore has to be set before the view
     * is created.
     */
    var themeId=0
    /**
     * 0 (DEFAULT_MODE) vibrates at full amplitude, 2 turns vibration off, and any other value uses
     * the device's default amplitude.
     */
    var hapticMode=0
    /**
     * Mirrors the latest list from equalizerLiveData. applyEqualizer writes a named preset's bass
     * and virtualizer into its first element.
     */
    private val equalizers  = ArrayList<Equalizer>()
    /** The speeds a Resource update hands the sheet (EditingClickHandler). */
    val speeds = ArrayList<Float>()
    private var presets: AppPreferences?=null
    /**
     * Neither field is assigned in this class. serviceBound gates unbindService in onDestroy, and
     * mediaService reads boosterService.
     */
    var boosterService: VolumeBoosterService? = null
    var serviceBound = false
    /**
     * Parallel lists indexed 0..3 by speed button and filled in onViewCreated.
     * updateItemBackgrounds relies on both having the same order and length.
     */
    private val speedLayouts:ArrayList<View> = ArrayList()
    private val speedLabels:ArrayList<AppCompatTextView> = ArrayList()
    /**
     * Decides which bar reacts to drags. 0 lets the bass bar apply changes, and 1, the start
     * value, the virtualizer bar.
     */
    var selectedTab=1
    var isUpdating=false
    /**
     * When false, updateItemBackgrounds repaints only the selected speed button with the off
     * drawable.
     */
    var isEnabled = true
    /** Turns the sheet's editing on or off (isEnabled). */
    fun setEditMode(enabled: Boolean) { isEnabled = enabled }
    /**
     * Created with the fragment, so onCreate's startPlayerService and onDestroy's unbindService
     * use the same connection instance.
     */
    private val serviceConnection = VolumeServiceConnection(this, 3)
    @JvmField var equalizerRepository: app.widget2.LocalDataRepository? = null
    /** The view models and the bound player service as the sheet's collectors (ScreenStateObserver) read them. */
    fun getEditingViewModel() = editingViewModel
    /** The sheet's haptic level (screenState) as CollectFlowLambda collects it. */
    internal val stateViewModel get() = editingViewModel
    fun getMainViewModel() = mainViewModel
    /**
     * Throws NullPointerException while boosterService is null, so read it only after the service
     * is connected.
     */
    val mediaService: VolumeBoosterService get() = boosterService!!

    companion object{
        internal const val DEFAULT_MODE = 0

        /** A slider's first step (EqualizerSliderListener): the selection becomes the CUSTOM preset the bars edit. */
        @JvmStatic
        fun applyEqualizerSelection(owner: EditingSheetFragment) {
            // A null selection stays null. The copy keeps bass, virtualizer and the other fields,
            // renames the preset to CUSTOM and swaps the thumbnail, so a later applyEqualizer
            // skips the write into the stored first preset.
            owner.selectedEqualizer = owner.selectedEqualizer?.let { it.copy(name = "CUSTOM", thumbId = R.drawable.flat).apply { reverb = it.reverb; type = EqualizerType.CUSTOM } }
        }

        @JvmStatic
        fun vibrate(owner: EditingSheetFragment) = owner.vibrate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context?.let {
            ServiceStarter.startPlayerService( it, serviceConnection)
        }

        arguments?.let {
            themeId=it.getInt("THEME_ID")

            // Themes 0 to 5 fall to the default gray style and differ only in the accent drawables
            // applied later. Without arguments no style is set and themeId stays 0.
            when (themeId) {
                6 -> {
                    // Full Black
                    setStyle(STYLE_NORMAL, R.style.BottomSheetThemeBlack242424)
                }
                7 -> {
                    // Full White
                    setStyle(STYLE_NORMAL, R.style.BottomSheetThemeWhite)
                }
                8 -> {
                    // Gray 3C4853
                    setStyle(STYLE_NORMAL, R.style.BottomSheetThemeGray3C4853)
                }
                9 -> {
                    setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeBlack303236)
                }
                10 -> {
                    setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeBlack01090E)
                }
                else -> {
                    // Default: Gray 45494F
                    setStyle(STYLE_NORMAL, R.style.BottomSheetThemeGray45494F)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditingSheetBinding.inflate(inflater, container, false)
        dialog?.setOnKeyListener(keyListener)
        return binding.root
    }

    /**
     * Back is handled only on release: it calls unlockLoad and returns true, consuming the event.
     * The press and every other key return false and keep the dialog's own handling.
     */
    private val keyListener = DialogInterface.OnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            editingViewModel.unlockLoad()
            true
        } else false
    }

    override fun onDestroyView() {
        // Detached with the view so the dialog no longer calls this listener after the view it
        // belongs to is gone.
        dialog?.setOnKeyListener(null)
        super.onDestroyView()
    }

    /**
     * Repaints the four speed buttons so only selectedPosition shows the theme's accent. Example:
     * theme 2 with position 1 gives button 1 bg_shadow_blue and buttons 0, 2 and 3 bg_shadow.
     * Nothing happens without a context or before onViewCreated fills speedLayouts. An enabled
     * theme with no branch leaves every button unchanged.
     */
    fun updateItemBackgrounds(selectedPosition: Int) {
        val context=context
        if (context != null) {
            speedLayouts.forEachIndexed { index, _ ->
                if (isEnabled&&( themeId==0||themeId==6||themeId==8)) {
                    speedLayouts[index].background = if (index == selectedPosition) {
                        ContextCompat.getDrawable(context, R.drawable.bg_shadow_green)
                    } else {
                        ContextCompat.getDrawable(context, R.drawable.bg_shadow)
                    }
                } else if (isEnabled&&themeId==1){
                    speedLayouts[index].background = if (index == selectedPosition) {
                        ContextCompat.getDrawable(context, R.drawable.bg_shadow_orange)
                    } else {
                        ContextCompat.getDrawable(context, R.drawable.bg_shadow)
                    }
                } else if (isEnabled&&themeId==2){
                    speedLayouts[index].background = if (index == selectedPosition) {
                        ContextCompat.getDrawable(context, R.drawable.bg_shadow_blue)
                    } else {
                        ContextCompat.getDrawable(context, R.drawable.bg_shadow)
                    }
                } else if (isEnabled&&themeId==3){
                    speedLayouts[index].background = if (index == selectedPosition) {
                        ContextCompat.getDrawable(context, R.drawable.bg_shadow_light_purple)
                    } else {
                        ContextCompat.getDrawable(context, R.drawable.bg_shadow)
                    }
                }else if (isEnabled&&themeId==4){
                    speedLayouts[index].background = if (index == selectedPosition) {
                        ContextCompat.getDrawable(context, R.drawable.bg_shadow_yellow)
                    } else {
                        ContextCompat.getDrawable(context, R.drawable.bg_shadow)
                    }
                }else if (isEnabled&&themeId==5){
                    speedLayouts[index].background = if (index == selectedPosition) {
                        ContextCompat.getDrawable(context, R.drawable.bg_shadow_dark_violet)
                    } else {
                        ContextCompat.getDrawable(context, R.drawable.bg_shadow)
                    }
                }else if(isEnabled&&themeId==7){
                    // The white theme also flips label colors, white on the gradient and dark on
                    // the others, which is why it indexes speedLabels alongside speedLayouts.
                    if (index == selectedPosition) {
                        speedLayouts[index].background =  ContextCompat.getDrawable(context, R.drawable.bg_shadow_gradient)
                        speedLabels[index].apply {
                            setTextColor(ContextCompat.getColor(context, R.color.white))
                        }
                    } else {
                        speedLayouts[index].background = ContextCompat.getDrawable(context, R.drawable.bg_shadow_white_right_bottom)
                        speedLabels[index].apply {
                            setTextColor(ContextCompat.getColor(context, R.color.black1D1E20))
                        }
                    }
                }else if(isEnabled&&themeId==9){
                    speedLayouts[index].background = if (index == selectedPosition) {
                        ContextCompat.getDrawable(context, R.drawable.bg_btn_short_gradient) // Đổi drawable khi được chọn
                    } else {
                        ContextCompat.getDrawable(context, R.drawable.bg_btn_short_black) // Drawable mặc định
                    }
                }else if(isEnabled&&themeId==10){
                    speedLayouts[index].background = if (index == selectedPosition) {
                        ContextCompat.getDrawable(context, R.drawable.bg_corner_blue) // Đổi drawable khi được chọn
                    } else {
                        ContextCompat.getDrawable(context, R.drawable.bg_corner_gray) // Drawable mặc định
                    }
                }else if(isEnabled==false){
                    if (index == selectedPosition) {
                        speedLayouts[index].background = ContextCompat.getDrawable(context, R.drawable.bg_shadow_off)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        audioManager  = context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        // This GifImageView is never added to the layout. It only decodes the animation, whose
        // drawable theme 0 then shows in imgEditing.
        context?.let { animationView = GifImageView(it) }
        audioManager?.let { maxVolume = it.getStreamMaxVolume(AudioManager.STREAM_MUSIC) }
        // Both lists are cleared first because onViewCreated runs again for each new view while
        // the fragment instance lives on. Otherwise they would keep views from the old binding.
        speedLayouts.clear()
        speedLayouts.addAll(listOf(binding.layoutSpeed0,binding.layoutSpeed1,binding.layoutSpeed2,binding.layoutSpeed3))
        speedLabels.clear()
        speedLabels.addAll(listOf(binding.tvSpeed0,binding.tvSpeed1,binding.tvSpeed2,binding.tvSpeed3))
        animationView?.setImageResource(R.drawable.animation_editing)
        (animationView?.drawable as? GifDrawable)?.start()
        // The load is requested before the observers attach. LiveData hands the latest value to
        // each observer once its owner is started, so an early result still arrives.
        equalizerViewModel.loadEqualizers()

        equalizerViewModel.equalizerLiveData.observe(viewLifecycleOwner) {
            equalizers.clear()
            // A null data payload empties the list instead of keeping the previous one.
            equalizers.addAll(it.data ?: emptyList())
        }
        equalizerViewModel.selectionLiveData.observe(viewLifecycleOwner) {
            // Every emission, a null one included, replaces the sheet's selection.
            selectedEqualizer=it.data
        }
        equalizerViewModel.selectionLiveData.observe(viewLifecycleOwner) {
            selectedEqualizer=it.data
        }

        viewLifecycleOwner.lifecycleScope.launch {

            // Collected in the view's lifecycle scope, so updates stop when the view is destroyed.
            // While the flag is true, the overlay covers the controls.
            editingViewModel.isLoading.collect {
                binding.viewOverlay.isVisible=it
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { LifecycleCollector(this@EditingSheetFragment).invokeSuspend() }

        // Themes 0 to 5 recolor the volume seek bar, 6 and 8 change the sheet background, 7
        // repaints panels and texts for a white sheet, and 9 and 10 hand the seek bar styling to
        // applySeekBarTheme.
        when(themeId){
            0 ->{
                context?.let { context ->
                    binding.imgEditing.setImageDrawable(animationView?.drawable)
                    binding.seekBar.apply {
                        progressDrawable = ContextCompat.getDrawable(context,R.drawable.custom_seekbar_green)
                        thumb = ContextCompat.getDrawable(context, R.drawable.custom_thumb_green)
                    }
                }
            }
            1 ->{
                context?.let { context ->
                    binding.seekBar.apply {
                        progressDrawable = ContextCompat.getDrawable(context,R.drawable.custom_seekbar_orange)
                        thumb = ContextCompat.getDrawable(context, R.drawable.custom_thumb_orange)
                    }
                }
            }
            2 ->{
                context?.let { context ->
                    binding.seekBar.apply {
                        progressDrawable = ContextCompat.getDrawable(context,R.drawable.custom_seekbar_blue)
                        thumb = ContextCompat.getDrawable(context, R.drawable.custom_thumb_blue)
                    }
                }
            }
            3 ->{
                context?.let { context ->
                    binding.seekBar.apply {
                        progressDrawable = ContextCompat.getDrawable(context,R.drawable.custom_seekbar_light_purple)
                        thumb = ContextCompat.getDrawable(context, R.drawable.custom_thumb_light_purple)
                    }
                }
            }
            4 ->{
                context?.let { context ->
                    binding.seekBar.apply {
                        progressDrawable = ContextCompat.getDrawable(context,R.drawable.custom_seekbar_yellow)
                        thumb = ContextCompat.getDrawable(context, R.drawable.custom_thumb_yellow)
                    }
                }
            }
            5 ->{
                context?.let { context ->
                    binding.seekBar.apply {
                        progressDrawable = ContextCompat.getDrawable(context,R.drawable.custom_seekbar_dark_violet)
                        thumb = ContextCompat.getDrawable(context, R.drawable.custom_thumb_dark_violet)
                    }
                }
            }
            6 -> {
                context?.let {
                    val pop=ContextCompat.getDrawable(it, R.drawable.bg_dialog_black242424)
                    binding.root.background =pop
                }
            }
            7 -> {
                context?.let {
                    val editingLayout=ContextCompat.getDrawable(it,R.drawable.bg_shadow_white_right_bottom)
                    binding.layoutEditing.background =editingLayout
                    val layout3d=ContextCompat.getDrawable(it,R.drawable.bg_shadow_white_right_bottom)
                    binding.layout3D.background =layout3d
                    val layoutEQ= ContextCompat.getDrawable(it,R.drawable.bg_shadow_white_right_bottom)
                    binding.layoutEQ.background =layoutEQ

                    binding.tv3d.apply {
                        setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                    }
                    binding.tvBass.apply {
                        setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                    }
                    binding.tvEq.apply {
                        setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                    }
                    binding.tvVirtualizer.apply {
                        setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                    }
                    binding.tvEditing.apply {
                        setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                    }
                    binding.tvVolume.apply {
                        setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                    }
                    binding.tvSpeed.apply {
                        setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                    }
                    binding.seekBar.apply {
                        EqualizerToggleLogger.applySeekBarTheme(this,7)
                    }
                }
            }
            8 -> {
                context?.let {
                    val pop=ContextCompat.getDrawable(it, R.drawable.bg_dialog_brick)
                    binding.root.background =pop
                }
            }
            9 ->{
                binding.seekBar.apply {
                    EqualizerToggleLogger.applySeekBarTheme(this,9)
                }
            }
            10 ->{
                binding.seekBar.apply {
                    EqualizerToggleLogger.applySeekBarTheme(this,11)
                }
            }
        }

        // The slider starts at the current music volume on a 0..200 scale. Volume 7 of maximum 15
        // gives 7 / 15 * 200 = 93.3, rounded to 93. With no AudioManager the volume is null and
        // the progress is left as it is.
        val volume=audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)
        val fVolume =volume?.toFloat()
        val fVolumeMax =maxVolume.toFloat()

        val result=fVolume?.div(fVolumeMax)
        val current=result?.times(200)?.roundToInt()
        if (current!=null){
            binding.seekBar.progress=current
        }

        binding.layoutEditing.setOnClickHandler {
            if (binding.layoutEQ.isVisible){
                binding.layoutEQ.isVisible= false
                binding.tvVolume.isVisible=true
            }
            if (binding.layout3D.isVisible){
                binding.layout3D.isVisible= false
                binding.layoutEditing.isVisible=true
            }
        }
        // Opening the 3D panel keeps the editing area visible, so its click can close the panel.
        // Opening the EQ panel hides the volume label. The editing area click above reverses both.
        binding.layout3D.setOnClickHandler {
            binding.layout3D.isVisible=true
            binding.layoutEditing.isVisible=true
        }
        binding.layoutEQ.setOnClickHandler {
            binding.layoutEQ.isVisible=true
            binding.tvVolume.isVisible=false
        }
        binding.seekBarBass.setOnSeekBarChangeListener(object :   SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags on the bass tab count, so programmatic progress changes and
                // drags on the other tab leave the preset alone. The new preset takes bass from
                // progress and keeps virtualizer, reverb and type from the previous selection,
                // falling back to 0, REVERB_NONE and CUSTOM when there was none.
                if(fromUser&& selectedTab==0){
                    effectViewModel.setBass(progress)
                    selectedEqualizer= Equalizer(
                        name = "CUSTOM",
                        bass = progress,
                        virtualizer =selectedEqualizer?.virtualizer?:0,
                        reverb = selectedEqualizer?.reverb?:REVERB_NONE,
                        thumbId = R.drawable.flat,
                        type = selectedEqualizer?.type?: EqualizerType.CUSTOM
                    )
                    // Publishes the selection, applies it to the effect view model and keeps it as
                    // defaultEqualizer. Since the name is CUSTOM, applyEqualizer does not touch
                    // the stored first preset.
                    selectedEqualizer?.let { equalizerViewModel.setSelectedEqualizer(it) }
                    selectedEqualizer?.let {  applyEqualizer(it,effectViewModel)}
                    defaultEqualizer=selectedEqualizer
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        binding.seekBarVirtualizer.setOnSeekBarChangeListener(object :   SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Mirrors the bass bar for selectedTab 1. Because 1 is the start value, this bar
                // reacts to drags from the first show. Bass is carried over from the previous
                // selection.
                if(fromUser&& selectedTab==1){
                    effectViewModel.setVirtualizer(progress)
                    selectedEqualizer= Equalizer(
                        name = "CUSTOM",
                        bass =selectedEqualizer?.bass?:0,
                        virtualizer =progress,
                        reverb = selectedEqualizer?.reverb?:REVERB_NONE,
                        thumbId = R.drawable.flat,
                        type = selectedEqualizer?.type?: EqualizerType.CUSTOM
                    )
                    selectedEqualizer?.let { equalizerViewModel.setSelectedEqualizer(it) }
                    selectedEqualizer?.let {  applyEqualizer(it,effectViewModel)}
                    defaultEqualizer=selectedEqualizer
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        // The four buttons pass 1, 2, 4 and 6 to setButtonSpeedUp and their index 0..3 to setLoad,
        // then repaint the backgrounds and vibrate.
        binding.layoutSpeed0.setOnClickHandler {
            updateItemBackgrounds(0)
            sourcePlayingViewModel.setButtonSpeedUp(1)
            editingViewModel.setLoad(0)
            vibrate()
        }
        binding.layoutSpeed1.setOnClickHandler {
            updateItemBackgrounds(1)
            sourcePlayingViewModel.setButtonSpeedUp(2)
            editingViewModel.setLoad(1)
            vibrate()
        }
        binding.layoutSpeed2.setOnClickHandler {
            updateItemBackgrounds(2)
            sourcePlayingViewModel.setButtonSpeedUp(4)
            editingViewModel.setLoad(2)
            vibrate()
        }
        binding.layoutSpeed3.setOnClickHandler {
            updateItemBackgrounds(3)
            sourcePlayingViewModel.setButtonSpeedUp(6)
            editingViewModel.setLoad(3)
            vibrate()
        }

        binding.seekBar.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if(fromUser){
                    val volume=audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                    // The volume index to set maps the 0..200 progress back onto the stream
                    // range, rounded and capped at the stream maximum. With a maximum of 15,
                    // progress 93 gives 7 and progress 200 gives 15. The flags argument of 0
                    // changes the volume without showing the system volume panel.
                    val fVolume = volume?.let { (progress * it / 200f).roundToInt().coerceAtMost(it) }
                    if (fVolume != null) {
                        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, fVolume, 0)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        // The empty listener makes the overlay clickable, so taps while it is shown stop there
        // instead of reaching the controls beneath.
        binding.viewOverlay.setOnClickListener {  }
        // Returning true consumes touches that reach the root itself, so touches on empty parts of
        // the sheet go no further up. Child views still get their own touches first.
        binding.root.setOnTouchListener { _, _ ->  true }
    }

    /** Selects and applies the edited preset, as the bass and virtualizer bars do. */
    fun updateEqualizer(@Suppress("UNUSED_PARAMETER") save: Boolean) {
        // With no selection nothing is applied, and defaultEqualizer becomes null.
        selectedEqualizer?.let { equalizerViewModel.setSelectedEqualizer(it) }
        selectedEqualizer?.let { applyEqualizer(it, effectViewModel) }
        defaultEqualizer = selectedEqualizer
    }

    fun showEqualizerInfo(equalizer:Equalizer){
       // Shows the preset's own name, whereas applyEqualizer always sets the label to "EQ:
       // custom".
       binding.tvEq.text ="EQ: ${equalizer.name}"
       binding.imgThumbEq.setImageResource(equalizer.thumbId)
    }

    fun vibrate(enabled: Boolean = true) {
        // hapticMode 2 skips vibration entirely. From Android 12 (S) the vibrator comes from
        // VibratorManager, and earlier from the deprecated VIBRATOR_SERVICE.
        if (hapticMode != 2) {

            val vibrator: Vibrator? = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                val vibratorManager = context?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            }

            vibrator?.let { v ->
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // 255 is full strength. -1 is VibrationEffect.DEFAULT_AMPLITUDE, the device's
                    // default strength.
                    val amplitude = when (hapticMode) {
                        DEFAULT_MODE -> 255
                        else -> -1
                    }

                    val effect = VibrationEffect.createOneShot(200, amplitude)
                    v.vibrate(effect)

                } else {
                    // Before Android 8 (O) the amplitude cannot be set, so a plain 200 ms pulse is
                    // used.
                    @Suppress("DEPRECATION")
                    v.vibrate(200)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // unbindService throws IllegalArgumentException for a connection that is not bound, hence
        // the serviceBound check.
        if (serviceBound) {
            context?.unbindService(serviceConnection)
        }
        // Released with the fragment rather than the view, matching the service start in onCreate.
        equalizerViewModel.releaseEqualizer()
    }

    /**
     * For a named preset, its bass and virtualizer are also copied into the first stored item and
     * saved. This needs the equalizers list loaded, since first() throws on an empty list. A name
     * of CUSTOM in any letter case skips that save. Either way, the effect view model gets the
     * whole preset and then bass and virtualizer separately.
     */
    private fun applyEqualizer(equalizer:Equalizer,viewModel: VolumeViewModel2){
        if(equalizer.name.uppercase()!="CUSTOM"){
            equalizers.first().let {
                it.bass=equalizer.bass
                it.virtualizer=equalizer.virtualizer
                EqualizerToggleLogger.logBass(it.bass)
                EqualizerToggleLogger.logVirtualizer(it.virtualizer)
                equalizerViewModel.saveEqualizer(it)
            }
        }
        viewModel.applyEqualizer(equalizer)
        viewModel.setBass(equalizer.bass)
        viewModel.setVirtualizer(equalizer.virtualizer)
        binding.tvEq.text ="EQ: ${"CUSTOM".lowercase()}"
    }
}
