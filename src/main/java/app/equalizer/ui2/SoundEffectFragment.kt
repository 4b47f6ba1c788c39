/*
 * Drives a 3D sound screen with five tappable speaker icons, two centre icons, a 3D power button
 * with a timed trial unless cemAdManager reports VIP, an 8D button that opens the billing dialog,
 * and a switch that enables or disables sound effects. Its state lives in three places that this
 * code keeps in step by hand: AppPreferences (the 3D flag, the trial end time and per-speaker
 * flags), the player under audioController (per-speaker enable flags) and MainViewModel (the 3D
 * flag, the effects-disabled flag and the theme id). A speaker tap goes through
 * updateSpeakerIcons, which reads and flips the player's flag. updateSpeakerImages redraws every
 * icon from the preferences and runs on each theme change. soundMode holds the theme id, and the
 * values 7, 9 and 10 each pick their own drawables.
 */
package app.equalizer.ui2

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Event
import com.elmeza.volume.booter.equalizer.databinding.FragmentSoundEffectBinding
import com.elmeza.volume.booter.equalizer.vm.MainViewModel

import app.audio.SpeakerPosition
import app.extension.setClickListener
import app.tracking.ScreenTracker
import app.settings.AppPreferences
import state.PremiumDialogState

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SoundEffectFragment : EqualizerHiltFragment() {
    companion object {
        /**
         * Starting theme id; it matches none of 7, 9 or 10, so every drawable choice uses the
         * plain variant until themeId first emits.
         */
        const val DEFAULT_CODE = 0
    }

    /**
     * Scoped to the host activity, so this fragment shares one MainViewModel instance with
     * anything else in that activity that uses activityViewModels.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Null when the fragment has no context at setup, or when the system service is not an
     * AudioManager, because the safe cast yields null instead of throwing.
     */
    private var audioManager: AudioManager? = null
    /**
     * Last theme id collected from mainViewModel.themeId; every icon choice below reads it at draw
     * time.
     */
    var soundMode = DEFAULT_CODE

    @Inject
    lateinit var preferenceHelper: AppPreferences
    /**
     * Assigned in onCreateView; any method here that touches binding before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSoundEffectBinding

    /** Re-applies the stored effects to the player (MultiLambda's 8D kind runs it before its toggle). */
    fun refreshEffects() {
        // When bound is false the refresh is skipped and nothing else is done.
        if (bound) audioController.refresh()
    }

    /** SwitchCheckedListener kind 3's names for the preferences, the redraw and the trial's end. */
    val appPreferences get() = preferenceHelper
    fun updateSound3DUi() = updateSpeakerImages()
    /**
     * A function rather than a stored value, so each call compares against the clock at that
     * moment.
     */
    fun isSound3DTrialExpired() = checkExpireAds3D

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentSoundEffectBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * True once the trial time of the 3D sound has passed.
     * */
    private val checkExpireAds3D: Boolean
        get() = System.currentTimeMillis() > preferenceHelper.getTimeOn3DSound()

    /**
     * Reads the trial state into the 3D preference, then starts two coroutines in the view's
     * lifecycle scope, so both are cancelled when the view is destroyed.
     */
    override fun setupAudio() {
        audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        // Skipped when no trial end is stored (0). Otherwise the flag follows the clock: with an
        // end of 15,000, setup at 12,000 stores 3D as on and setup at 16,000 stores it as off,
        // whatever it was before.
        if (preferenceHelper.getTimeOn3DSound() != 0L) {
            preferenceHelper.set3DSound(!checkExpireAds3D)
        }
        audioManager?.let {
            it.getStreamVolume(AudioManager.STREAM_MUSIC).toDouble()
            it.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toDouble()
        }
        // Each theme emission updates soundMode first, then redraws, so the redraw sees the new
        // theme.
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.themeId.collect {
                soundMode = it
                updateSpeakerImages()
            }
        }
        // Separate launch, so it runs without waiting for the theme collection above to finish.
        viewLifecycleOwner.lifecycleScope.launch { ViewLifecycleRunner(this@SoundEffectFragment).invokeSuspend() }
    }

    /**
     * EventBus calls this on the main thread, and only while this fragment is registered on the
     * bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyEvent(key: Event) {
        audioManager?.let {
            it.getStreamVolume(AudioManager.STREAM_MUSIC).toDouble()
            it.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toDouble()
        }
    }

    /**
     * Wires the power buttons and the effects controls; the speaker icons are wired separately in
     * bindSpeakerClicks.
     */
    override fun setupClickListeners() {
        binding.run {
            // The 8D button always opens the billing dialog on the activity's fragment manager,
            // with no VIP check here.
            imgPower8D.setClickListener {
                PremierBillingDialogFragment.show(
                    requireActivity().supportFragmentManager,
                )
            }
            imgPower3D.setClickListener {
                toggle3DSound()
            }
            // A long press opens the speakers' sheet in the tab's theme.
            imgPower3D.setOnLongClickListener {
                app.equalizer.ui.SpeakerSheetFragment().apply { arguments = android.os.Bundle().apply { putInt("THEME_ID", soundMode) } }
                    .show(childFragmentManager, null)
                // Returning true consumes the long press, so the click listener does not also fire
                // and toggle 3D.
                true
            }
            // The switch state is inverted: checked sends isDisabled = false, unchecked sends
            // isDisabled = true.
            swOnOff.setOnCheckedChangeListener { _, status ->
                mainViewModel.setSoundEffectDisabled(isDisabled = !status)
            }
            // These icons set the flag in the view model directly and do not move swOnOff from
            // here.
            imgOn.setClickListener {
                mainViewModel.setSoundEffectDisabled(isDisabled = false)
            }
            imgOff.setClickListener {
                mainViewModel.setSoundEffectDisabled(isDisabled = true)
            }
        }
    }

    /**
     * Function to control power 3D sound
     * */
    private fun toggle3DSound() {
        // A null cemAdManager counts as not VIP and takes the trial path.
        val isVip = cemAdManager?.isVip == true
        val speaker = SpeakerPosition.S3D
        if (isVip) {
            updateSpeakerImages()
            // Writes the flipped flag first, then reads it back, so the view model and the
            // player's S3D speaker both receive the new value.
            preferenceHelper.set3DSound(!preferenceHelper.is3DSoundEnabled())
            mainViewModel.set3DSoundEnabled(preferenceHelper.is3DSoundEnabled())
            audioController.audioPlayer.setSpeakerEnabled(
                speaker,
                preferenceHelper.is3DSoundEnabled()
            )
        } else {
            val currentTime = System.currentTimeMillis()
            // The trial starts on the first non-VIP tap. The flag defaults to true when absent and
            // is cleared before the null check, so a null cemAdManager on that tap clears it
            // without writing an end time.
            if (preferenceHelper.preferences.getBoolean("isFirstOn3DSound", true)) {
                preferenceHelper.preferences.edit().putBoolean("isFirstOn3DSound", false)
                    .apply()
                val vipUser = cemAdManager
                if (vipUser != null) {
                    // End time is the current time plus the ad manager's duration: a tap at 10,000
                    // with a duration of 5,000 stores 15,000.
                    val timeOn3D =
                        currentTime + vipUser.adManager.durationMillis
                    preferenceHelper.preferences.edit().putLong("timeOn3DSound", timeOn3D).apply()
                }
            }
            // After the trial has ended, every tap forces 3D off in the preferences and on the
            // player, redraws, and asks the view model to show the premium dialog instead of
            // toggling.
            if (checkExpireAds3D) {
                preferenceHelper.set3DSound(false)
                audioController.audioPlayer.setSpeakerEnabled(speaker, false)
                updateSpeakerImages()
                mainViewModel.showDialog(PremiumDialogState)
            } else {
                // Within the trial a tap flips 3D exactly as in the VIP branch.
                preferenceHelper.set3DSound(!preferenceHelper.is3DSoundEnabled())
                audioController.audioPlayer.setSpeakerEnabled(
                    speaker,
                    preferenceHelper.is3DSoundEnabled()
                )
            }
            // Both trial outcomes end by mirroring the stored flag to the view model and redrawing
            // from the preferences.
            mainViewModel.set3DSoundEnabled(preferenceHelper.is3DSoundEnabled())
            updateSpeakerImages()
        }
    }

    /**
     * Toggles one speaker on the player and redraws its icon, but only while 3D is enabled in the
     * preferences; otherwise it just shows a toast. The icon is chosen from the state before the
     * flip.
     */
    private fun updateSpeakerIcons(speakerPosition: SpeakerPosition) {
        val binding = binding
        // Re-sends the 3D flag to the view model and the player's S3D speaker on every tap, so
        // both match the preference before any speaker changes.
        if (preferenceHelper.is3DSoundEnabled()) {
            mainViewModel.set3DSoundEnabled(preferenceHelper.is3DSoundEnabled())
            audioController.audioPlayer.run {
                setSpeakerEnabled(
                    SpeakerPosition.S3D,
                    preferenceHelper.is3DSoundEnabled()
                )
            }
            val speakerFR = SpeakerPosition.FR
            val speakerFL = SpeakerPosition.FL
            val speakerBL = SpeakerPosition.BL
            val speakerBR = SpeakerPosition.BR

            // Toggle the tapped speaker and show its new state
            when (speakerPosition) {
                SpeakerPosition.FR -> {
                    // Branch order matters: the three themed checks come before the plain check on
                    // the disabled state, or the plain on-icon would always win. Example: FR
                    // disabled with soundMode 9 shows the purple gradient on-icon, then FR becomes
                    // enabled.
                    when {
                        (!audioController.audioPlayer.isSpeakerEnabled(speakerFR) && soundMode == 7) -> {
                            binding.imgLoudspeakerFR.setImageResource(R.drawable.ic_speaker_two_on_gradient_blue)
                        }

                        (!audioController.audioPlayer.isSpeakerEnabled(speakerFR) && soundMode == 9) -> {
                            binding.imgLoudspeakerFR.setImageResource(R.drawable.ic_speaker_two_on_gradient_purple)
                        }

                        (!audioController.audioPlayer.isSpeakerEnabled(speakerFR) && soundMode == 10) -> {
                            binding.imgLoudspeakerFR.setImageResource(R.drawable.ic_speaker_two_on_blue)
                        }

                        // A disabled speaker with any other theme gets the plain on-icon.
                        !audioController.audioPlayer.isSpeakerEnabled(speakerFR) -> {
                            binding.imgLoudspeakerFR.setImageResource(R.drawable.ic_speaker_two_on)
                        }

                        // An enabled speaker always gets the off-icon, whatever the theme, because
                        // it is about to be disabled.
                        audioController.audioPlayer.isSpeakerEnabled(speakerFR) -> {
                            binding.imgLoudspeakerFR.setImageResource(R.drawable.ic_speaker_two)
                        }
                    }
                    // The flip comes after the drawable choice, since the branches above test the
                    // state before the change.
                    audioController.audioPlayer.setSpeakerEnabled(
                        speakerFR, !audioController.audioPlayer.isSpeakerEnabled(
                            speakerFR
                        )
                    )
                }

                SpeakerPosition.FL -> {
                    // Same scheme as FR: the themed on-icons are checked first, and the FL flag
                    // flips after the icon is chosen.
                    when {
                        (!audioController.audioPlayer.isSpeakerEnabled(speakerFL) && soundMode == 7) -> {
                            binding.imgLoudspeakerFL.setImageResource(R.drawable.ic_speaker_one_on_gradient_blue)
                        }

                        (!audioController.audioPlayer.isSpeakerEnabled(speakerFL) && soundMode == 9) -> {
                            binding.imgLoudspeakerFL.setImageResource(R.drawable.ic_speaker_one_on_gradient_purple)
                        }

                        (!audioController.audioPlayer.isSpeakerEnabled(speakerFL) && soundMode == 10) -> {
                            binding.imgLoudspeakerFL.setImageResource(R.drawable.ic_speaker_one_on_blue)
                        }

                        !audioController.audioPlayer.isSpeakerEnabled(speakerFL) -> {
                            binding.imgLoudspeakerFL.setImageResource(R.drawable.ic_speaker_one_on)
                        }

                        audioController.audioPlayer.isSpeakerEnabled(speakerFL) -> {
                            binding.imgLoudspeakerFL.setImageResource(R.drawable.ic_speaker_one)
                        }
                    }

                    audioController.audioPlayer.setSpeakerEnabled(
                        speakerFL,
                        !audioController.audioPlayer.isSpeakerEnabled(
                            speakerFL
                        )
                    )
                }

                SpeakerPosition.BR -> {
                    // Same scheme for BR, using its own drawables.
                    when {
                        (!audioController.audioPlayer.isSpeakerEnabled(speakerBR) && soundMode == 7) -> {
                            binding.imgLoudspeakerBR.setImageResource(R.drawable.ic_speaker_six_on_gradient_blue)
                        }

                        (!audioController.audioPlayer.isSpeakerEnabled(speakerBR) && soundMode == 9) -> {
                            binding.imgLoudspeakerBR.setImageResource(R.drawable.ic_speaker_six_on_gradient_purple)
                        }

                        (!audioController.audioPlayer.isSpeakerEnabled(speakerBR) && soundMode == 10) -> {
                            binding.imgLoudspeakerBR.setImageResource(R.drawable.ic_speaker_six_on_blue)
                        }

                        !audioController.audioPlayer.isSpeakerEnabled(speakerBR) -> {
                            binding.imgLoudspeakerBR.setImageResource(R.drawable.ic_speaker_six_on)
                        }

                        audioController.audioPlayer.isSpeakerEnabled(speakerBR) -> {
                            binding.imgLoudspeakerBR.setImageResource(R.drawable.ic_speaker_six)
                        }
                    }
                    audioController.audioPlayer.setSpeakerEnabled(
                        speakerBR, !audioController.audioPlayer.isSpeakerEnabled(
                            speakerBR
                        )
                    )
                }

                SpeakerPosition.BL -> {
                    // Same scheme for BL, using its own drawables.
                    when {
                        (!audioController.audioPlayer.isSpeakerEnabled(speakerBL) && soundMode == 7) -> {
                            binding.imgLoudspeakerBL.setImageResource(R.drawable.ic_speaker_five_on_gradient_blue)
                        }

                        (!audioController.audioPlayer.isSpeakerEnabled(speakerBL) && soundMode == 9) -> {
                            binding.imgLoudspeakerBL.setImageResource(R.drawable.ic_speaker_five_on_gradient_purple)
                        }

                        (!audioController.audioPlayer.isSpeakerEnabled(speakerBL) && soundMode == 10) -> {
                            binding.imgLoudspeakerBL.setImageResource(R.drawable.ic_speaker_five_on_blue)
                        }

                        !audioController.audioPlayer.isSpeakerEnabled(speakerBL) -> {
                            binding.imgLoudspeakerBL.setImageResource(R.drawable.ic_speaker_five_on)
                        }

                        audioController.audioPlayer.isSpeakerEnabled(speakerBL) -> {
                            binding.imgLoudspeakerBL.setImageResource(R.drawable.ic_speaker_five)
                        }
                    }
                    audioController.audioPlayer.setSpeakerEnabled(
                        speakerBL, !audioController.audioPlayer.isSpeakerEnabled(
                            speakerBL
                        )
                    )
                }

                SpeakerPosition.BC -> {
                    // Same scheme for BC, using its own drawables.
                    when {
                        (!audioController.audioPlayer.isSpeakerEnabled(SpeakerPosition.BC) && soundMode == 7) -> {
                            binding.imgLoudspeakerBC.setImageResource(R.drawable.ic_speaker_seven_on_gradient_blue)
                        }

                        (!audioController.audioPlayer.isSpeakerEnabled(SpeakerPosition.BC) && soundMode == 9) -> {
                            binding.imgLoudspeakerBC.setImageResource(R.drawable.ic_speaker_seven_on_gradient_purple)
                        }

                        (!audioController.audioPlayer.isSpeakerEnabled(SpeakerPosition.BC) && soundMode == 10) -> {
                            binding.imgLoudspeakerBC.setImageResource(R.drawable.ic_speaker_seven_on_blue)
                        }

                        !audioController.audioPlayer.isSpeakerEnabled(SpeakerPosition.BC) -> {
                            binding.imgLoudspeakerBC.setImageResource(R.drawable.ic_speaker_seven_on)
                        }

                        audioController.audioPlayer.isSpeakerEnabled(SpeakerPosition.BC) -> {
                            binding.imgLoudspeakerBC.setImageResource(R.drawable.ic_speaker_seven)
                        }
                    }
                    audioController.audioPlayer.setSpeakerEnabled(
                        SpeakerPosition.BC, !audioController.audioPlayer.isSpeakerEnabled(
                            SpeakerPosition.BC
                        )
                    )
                }

                else -> {}
            }

            // Reads the states after the flip; BC does not count. If any of FR, FL, BR or BL is
            // now enabled, both centre icons turn on in the current theme.
            if (audioController.audioPlayer.isSpeakerEnabled(speakerFR) || audioController.audioPlayer.isSpeakerEnabled(
                    speakerFL
                ) || audioController.audioPlayer.isSpeakerEnabled(
                    speakerBR
                ) || audioController.audioPlayer.isSpeakerEnabled(speakerBL)
            ) {
                binding.imgLoudspeakerC1.setImageResource(
                    when (soundMode) {
                        7 -> {
                            R.drawable.ic_speaker_three_on_gradient_blue
                        }

                        9 -> {
                            R.drawable.ic_speaker_three_on_gradient_purple
                        }

                        10 -> {
                            R.drawable.ic_speaker_three_on_blue
                        }

                        else -> {
                            R.drawable.ic_speaker_three_on
                        }
                    }
                )
                binding.imgLoudspeakerC2.setImageResource(
                    when (soundMode) {
                        7 -> {
                            R.drawable.ic_speaker_four_on_gradient_blue
                        }

                        9 -> {
                            R.drawable.ic_speaker_four_on_gradient_purple
                        }

                        10 -> {
                            R.drawable.ic_speaker_four_on_blue
                        }

                        else -> {
                            R.drawable.ic_speaker_four_on
                        }
                    }
                )
            } else {
                // With none of those four enabled, FC is turned off on the player and both centre
                // icons show their off drawables.
                audioController.audioPlayer.setSpeakerEnabled(SpeakerPosition.FC, false)
                binding.imgLoudspeakerC1.setImageResource(R.drawable.ic_speaker_three)
                binding.imgLoudspeakerC2.setImageResource(R.drawable.ic_speaker_four)
            }
        } else {
            // Outside 3D mode a tap changes no speaker state; the toast needs an activity, so
            // nothing is shown when the fragment is detached.
            activity?.let {
                Toast.makeText(
                    it,
                    getString(R.string.notify_3dsound_off),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    /**
     * Redraws every speaker icon from the preferences rather than from the player, so it shows
     * what is stored even if the player differs. It only sets drawables and writes no state.
     */
    fun updateSpeakerImages() {
        val binding = binding
        // Index order is FR, FL, BR, BL, BC; the chains below address the icons by these
        // positions.
        val speakerIcons = listOf(
            binding.imgLoudspeakerFR,
            binding.imgLoudspeakerFL,
            binding.imgLoudspeakerBR,
            binding.imgLoudspeakerBL,
            binding.imgLoudspeakerBC
        )

        if (preferenceHelper.is3DSoundEnabled()) {
            // For each speaker an enabled flag with theme 7, 9 or 10 gives that theme's on-icon,
            // an enabled flag with any other theme gives the plain on-icon, and a disabled flag
            // gives the off-icon.
            if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.FR) && soundMode == 7) {
                speakerIcons[0].setImageResource(R.drawable.ic_speaker_two_on_gradient_blue) // Speaker FR
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.FR) && soundMode == 9) {
                speakerIcons[0].setImageResource(R.drawable.ic_speaker_two_on_gradient_purple) // Speaker FR
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.FR) && soundMode == 10) {
                speakerIcons[0].setImageResource(R.drawable.ic_speaker_two_on_blue)
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.FR)) {
                speakerIcons[0].setImageResource(R.drawable.ic_speaker_two_on)
            } else if (!preferenceHelper.getSpeakerEnabled(SpeakerPosition.FR)) {
                speakerIcons[0].setImageResource(R.drawable.ic_speaker_two)
            }

            if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.FL) && soundMode == 7) {
                speakerIcons[1].setImageResource(R.drawable.ic_speaker_one_on_gradient_blue) // Speaker FL
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.FL) && soundMode == 9) {
                speakerIcons[1].setImageResource(R.drawable.ic_speaker_one_on_gradient_purple) // Speaker FL
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.FL) && soundMode == 10) {
                speakerIcons[1].setImageResource(R.drawable.ic_speaker_one_on_blue)
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.FL)) {
                speakerIcons[1].setImageResource(R.drawable.ic_speaker_one_on)
            } else if (!preferenceHelper.getSpeakerEnabled(SpeakerPosition.FL)) {
                speakerIcons[1].setImageResource(R.drawable.ic_speaker_one)
            }


            if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.BR) && soundMode == 7) {
                speakerIcons[2].setImageResource(R.drawable.ic_speaker_six_on_gradient_blue) // Speaker BR
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.BR) && soundMode == 9) {
                speakerIcons[2].setImageResource(R.drawable.ic_speaker_six_on_gradient_purple) // Speaker BR
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.BR) && soundMode == 10) {
                speakerIcons[2].setImageResource(R.drawable.ic_speaker_six_on_blue)
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.BR)) {
                speakerIcons[2].setImageResource(R.drawable.ic_speaker_six_on)
            } else if (!preferenceHelper.getSpeakerEnabled(SpeakerPosition.BR)) {
                speakerIcons[2].setImageResource(R.drawable.ic_speaker_six)
            }

            if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.BL) && soundMode == 7) {
                speakerIcons[3].setImageResource(R.drawable.ic_speaker_five_on_gradient_blue) // Speaker BL
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.BL) && soundMode == 9) {
                speakerIcons[3].setImageResource(R.drawable.ic_speaker_five_on_gradient_purple) // Speaker BL
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.BL) && soundMode == 10) {
                speakerIcons[3].setImageResource(R.drawable.ic_speaker_five_on_blue)
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.BL)) {
                speakerIcons[3].setImageResource(R.drawable.ic_speaker_five_on)
            } else if (!preferenceHelper.getSpeakerEnabled(SpeakerPosition.BL)) {
                speakerIcons[3].setImageResource(R.drawable.ic_speaker_five)
            }


            if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.BC) && soundMode == 7) {
                speakerIcons[4].setImageResource(R.drawable.ic_speaker_seven_on_gradient_blue) // Speaker BC
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.BC) && soundMode == 9) {
                speakerIcons[4].setImageResource(R.drawable.ic_speaker_seven_on_gradient_purple) // Speaker BC
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.BC) && soundMode == 10) {
                speakerIcons[4].setImageResource(R.drawable.ic_speaker_seven_on_blue)
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.BC)) {
                speakerIcons[4].setImageResource(R.drawable.ic_speaker_seven_on)
            } else if (!preferenceHelper.getSpeakerEnabled(SpeakerPosition.BC)) {
                speakerIcons[4].setImageResource(R.drawable.ic_speaker_seven)
            }
            // Unlike updateSpeakerIcons, FC also counts here. When none of the five is enabled,
            // this branch leaves the centre icons with whatever drawables they already had.
            if ((preferenceHelper.getSpeakerEnabled(SpeakerPosition.FR) || preferenceHelper.getSpeakerEnabled(
                    SpeakerPosition.FL
                ) || preferenceHelper.getSpeakerEnabled(
                    SpeakerPosition.BR
                ) || preferenceHelper.getSpeakerEnabled(
                    SpeakerPosition.BL
                ) || preferenceHelper.getSpeakerEnabled(
                    SpeakerPosition.FC
                ))
            ) {
                binding.imgLoudspeakerC1.setImageResource(
                    when (soundMode) {
                        7 -> {
                            R.drawable.ic_speaker_three_on_gradient_blue
                        }

                        9 -> {
                            R.drawable.ic_speaker_three_on_gradient_purple
                        }

                        10 -> {
                            R.drawable.ic_speaker_three_on_blue
                        }

                        else -> {
                            R.drawable.ic_speaker_three_on
                        }
                    }
                )

                binding.imgLoudspeakerC2.setImageResource(
                    when (soundMode) {
                        7 -> {
                            R.drawable.ic_speaker_four_on_gradient_blue
                        }

                        9 -> {
                            R.drawable.ic_speaker_four_on_gradient_purple
                        }

                        10 -> {
                            R.drawable.ic_speaker_four_on_blue
                        }

                        else -> {
                            R.drawable.ic_speaker_four_on
                        }
                    }
                )
            }
        } else {
            // With 3D off, every icon gets its plain off drawable whatever the theme or the stored
            // speaker flags.
            speakerIcons[0].setImageResource(R.drawable.ic_speaker_two) // Speaker FR
            speakerIcons[1].setImageResource(R.drawable.ic_speaker_one) // Speaker FL
            speakerIcons[2].setImageResource(R.drawable.ic_speaker_six) // Speaker BR
            speakerIcons[3].setImageResource(R.drawable.ic_speaker_five) // Speaker BL
            speakerIcons[4].setImageResource(R.drawable.ic_speaker_seven) // Speaker BC
            binding.imgLoudspeakerC1.setImageResource(R.drawable.ic_speaker_three)
            binding.imgLoudspeakerC2.setImageResource(R.drawable.ic_speaker_four)
        }
    }

    override fun trackScreen() {
        // Logged only while attached to an activity; a detached fragment logs nothing.
        activity?.let {
            ScreenTracker.logScreen(it, "3d screen")
        }
    }

    /**
     * Only these five icons toggle speakers. The centre icons C1 and C2 get no click listener
     * here, so FC is never toggled directly from this screen.
     */
    override fun bindSpeakerClicks() {
        binding.imgLoudspeakerFR.setClickListener {
            updateSpeakerIcons(SpeakerPosition.FR)
        }
        binding.imgLoudspeakerFL.setClickListener {
            updateSpeakerIcons(SpeakerPosition.FL)
        }
        binding.imgLoudspeakerBR.setClickListener {
            updateSpeakerIcons(SpeakerPosition.BR)
        }
        binding.imgLoudspeakerBC.setClickListener {
            updateSpeakerIcons(SpeakerPosition.BC)
        }
        binding.imgLoudspeakerBL.setClickListener {
            updateSpeakerIcons(SpeakerPosition.BL)
        }

    }
}
