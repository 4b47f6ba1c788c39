/*
 * Shows a themed bottom sheet with a 3D-sound switch and seven speaker icons, and lets the user
 * toggle single speakers on the audio player of a VolumeBoosterService. onCreate starts the player
 * service with serviceConnection and picks a dialog style from the THEME_ID argument.
 * onViewCreated restores the switch, tints views per theme, routes speaker taps through
 * SeatSelectHandler to updateSpeaker, and redraws on each speaker3DState emission from the
 * activity-scoped MainViewModel. Icons come from two sources: updateAllSpeakers reads saved states
 * from AppPreferences, while handleSpeaker reads and flips the live player state. binding must be
 * inflated and mediaService assigned before a tap or switch change arrives, and show and onDismiss
 * keep dialogShown so a second show while open is ignored.
 */
package app.equalizer.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import kotlinx.coroutines.launch

import app.audio.SpeakerPosition
import app.settings.AppPreferences
import app.player.ServiceStarter
import app.binding.SpeakerSheetBinding
import app.player.VolumeServiceConnection
import app.util.CollectionUtils
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import com.elmeza.volume.booter.equalizer.vm.MainViewModel

@AndroidEntryPoint
class SpeakerSheetFragment : BaseBottomSheetFragment() {

    /**
     * Inflated in onCreateView and read by every redraw, so updateAllSpeakers and updateSound3DUi
     * throw UninitializedPropertyAccessException if called before the view exists.
     */
    private lateinit var binding: SpeakerSheetBinding
    /**
     * Scoped to the hosting activity, so the speaker3DState it carries is shared with the activity
     * and any other fragment of it rather than owned by this sheet.
     */
    val viewModel: MainViewModel by activityViewModels()

    /**
     * Field-injected by Hilt when the fragment attaches, so it is ready in onCreate and later; it
     * holds the saved 3D flag, its time value and each speaker's saved on/off state.
     */
    @Inject
    lateinit var preferenceHelper: AppPreferences
    /**
     * Read in the switch listener and in handleSpeaker; reaching either before this is assigned
     * throws UninitializedPropertyAccessException, and handleSpeaker also asserts audioPlayer() is
     * non-null on each use.
     */
    lateinit var mediaService: VolumeBoosterService
    /**
     * Taken from the THEME_ID argument in onCreate and left at 0 when there are no arguments; it
     * chooses the dialog style, the view tints and which "on" icon variant each speaker gets (7,
     * 9, 10 or the default).
     */
    var themeId : Int = 0
    /**
     * Guards onDestroy: unbindService is called only while this is true, since unbinding a
     * connection that is not registered throws IllegalArgumentException.
     */
    var serviceBound: Boolean = false
    /**
     * Set by show and cleared by onDismiss, so one open sheet blocks further show calls.
     */
    var dialogShown = false

    /**
     * The same instance goes to startPlayerService in onCreate and to unbindService in onDestroy;
     * unbinding works only with the very connection object that was bound.
     */
    private val serviceConnection = VolumeServiceConnection(this, 4)

    /** The 3D switch's names (SwitchCheckedListener kind 1) for the preferences, the redraw and [isExpired]. */
    val appPreferences get() = preferenceHelper
    /**
     * Setting isChecked here fires the listener attached in onViewCreated when the value actually
     * changes, so the preference, view model and trial gate run again; the explicit redraw that
     * follows covers the unchanged case.
     */
    fun updateSound3DUi() {
        binding.swOnOff.isChecked = preferenceHelper.is3DSoundEnabled()
        updateAllSpeakers()
    }
    /**
     * Plain alias of isExpired, kept for callers that ask about the 3D trial.
     */
    fun isSound3DTrialExpired() = isExpired()

    // No saved activation time counts as expired
    fun isExpired(): Boolean {
        // Read once so the comparison uses a single instant.
        val currentTime = System.currentTimeMillis()
        // Zero stands for "nothing saved", so the check short-circuits to expired without
        // comparing times.
        if (preferenceHelper.getTimeOn3DSound() == 0L) {
            return true
        }
        // The saved value acts as a deadline in milliseconds: with 1000 saved, a current time of
        // 1500 gives true and 900 gives false; equal times count as not expired.
        return currentTime > preferenceHelper.getTimeOn3DSound()
    }

    fun updateAllSpeakers() { // Refreshes every speaker icon from the saved speaker states and the theme
        val binding = this.binding
        // The saved 3D flag picks the branch: when on, each speaker's icon follows its own saved
        // state; when off, every icon is forced to its plain look regardless of saved states.
        val isSpeaker3DEnabled = preferenceHelper.is3DSoundEnabled()
        // Each of the five ring speakers follows the same ladder: saved on with theme 7 gives the
        // gradient blue icon, 9 gradient purple, 10 blue, any other theme the default "on" icon,
        // and saved off the plain icon.
        if (isSpeaker3DEnabled) {
            // Example: FR saved on with themeId 9 falls through the first test and takes the
            // gradient purple icon; FR saved off skips all "on" tests and gets ic_speaker_two.
            if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.FR) && themeId == 7) {
                binding.imgLoudspeakerFR.setImageResource(R.drawable.ic_speaker_two_on_gradient_blue)
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.FR) && themeId == 9) {
                binding.imgLoudspeakerFR.setImageResource(R.drawable.ic_speaker_two_on_gradient_purple)
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.FR) && themeId == 10) {
                binding.imgLoudspeakerFR.setImageResource(R.drawable.ic_speaker_two_on_blue)
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.FR)) {
                binding.imgLoudspeakerFR.setImageResource(R.drawable.ic_speaker_two_on)
            } else if (!preferenceHelper.getSpeakerEnabled(SpeakerPosition.FR)) {
                binding.imgLoudspeakerFR.setImageResource(R.drawable.ic_speaker_two)
            }

            if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.FL) && themeId == 7) {
                binding.imgLoudspeakerFL.setImageResource(R.drawable.ic_speaker_one_on_gradient_blue)
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.FL) && themeId == 9) {
                binding.imgLoudspeakerFL.setImageResource(R.drawable.ic_speaker_one_on_gradient_purple)
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.FL) && themeId == 10) {
                binding.imgLoudspeakerFL.setImageResource(R.drawable.ic_speaker_one_on_blue)
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.FL)) {
                binding.imgLoudspeakerFL.setImageResource(R.drawable.ic_speaker_one_on)
            } else if (!preferenceHelper.getSpeakerEnabled(SpeakerPosition.FL)) {
                binding.imgLoudspeakerFL.setImageResource(R.drawable.ic_speaker_one)
            }

            if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.BR) && themeId == 7) {
                binding.imgLoudspeakerBR.setImageResource(R.drawable.ic_speaker_six_on_gradient_blue)
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.BR) && themeId == 9) {
                binding.imgLoudspeakerBR.setImageResource(R.drawable.ic_speaker_six_on_gradient_purple)
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.BR) && themeId == 10) {
                binding.imgLoudspeakerBR.setImageResource(R.drawable.ic_speaker_six_on_blue)
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.BR)) {
                binding.imgLoudspeakerBR.setImageResource(R.drawable.ic_speaker_six_on)
            } else if (!preferenceHelper!!.getSpeakerEnabled(SpeakerPosition.BR)) {
                binding.imgLoudspeakerBR.setImageResource(R.drawable.ic_speaker_six)
            }

            if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.BL) && themeId == 7) {
                binding.imgLoudspeakerBL.setImageResource(R.drawable.ic_speaker_five_on_gradient_blue)
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.BL) && themeId == 9) {
                binding.imgLoudspeakerBL.setImageResource(R.drawable.ic_speaker_five_on_gradient_purple)
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.BL) && themeId == 10) {
                binding.imgLoudspeakerBL.setImageResource(R.drawable.ic_speaker_five_on_blue)
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.BL)) {
                binding.imgLoudspeakerBL.setImageResource(R.drawable.ic_speaker_five_on)
            } else if (!preferenceHelper.getSpeakerEnabled(SpeakerPosition.BL)) {
                binding.imgLoudspeakerBL.setImageResource(R.drawable.ic_speaker_five)
            }

            if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.BC) && themeId == 7) {
                binding.imgLoudspeakerBC.setImageResource(R.drawable.ic_speaker_seven_on_gradient_blue)
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.BC) && themeId == 9) {
                binding.imgLoudspeakerBC.setImageResource(R.drawable.ic_speaker_seven_on_gradient_purple)
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.BC) && themeId == 10) {
                binding.imgLoudspeakerBC.setImageResource(R.drawable.ic_speaker_seven_on_blue)
            } else if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.BC)) {
                binding.imgLoudspeakerBC.setImageResource(R.drawable.ic_speaker_seven_on)
            } else if (!preferenceHelper.getSpeakerEnabled(SpeakerPosition.BC)) {
                binding.imgLoudspeakerBC.setImageResource(R.drawable.ic_speaker_seven)
            }

            // The two centre icons light up when any of FR, FL, BR, BL or FC is saved on; BC is
            // not part of this test, and when none qualify the centre icons keep whatever they
            // last showed.
            if (preferenceHelper.getSpeakerEnabled(SpeakerPosition.FR) ||
                preferenceHelper.getSpeakerEnabled(SpeakerPosition.FL) ||
                preferenceHelper.getSpeakerEnabled(SpeakerPosition.BR) ||
                preferenceHelper.getSpeakerEnabled(SpeakerPosition.BL) ||
                preferenceHelper.getSpeakerEnabled(SpeakerPosition.FC) )
            {
                // Same theme mapping as the ring speakers: 7 gradient blue, 9 gradient purple, 10
                // blue, otherwise the default "on" icon.
                when (themeId) {
                    7 -> binding.imgLoudspeakerC1.setImageResource(R.drawable.ic_speaker_three_on_gradient_blue)
                    9 -> binding.imgLoudspeakerC1.setImageResource(R.drawable.ic_speaker_three_on_gradient_purple)
                    10 -> binding.imgLoudspeakerC1.setImageResource(R.drawable.ic_speaker_three_on_blue)
                    else -> binding.imgLoudspeakerC1.setImageResource(R.drawable.ic_speaker_three_on)
                }
                when (themeId) {
                    7 -> binding.imgLoudspeakerC2.setImageResource(R.drawable.ic_speaker_four_on_gradient_blue)
                    9 -> binding.imgLoudspeakerC2.setImageResource(R.drawable.ic_speaker_four_on_gradient_purple)
                    10 -> binding.imgLoudspeakerC2.setImageResource(R.drawable.ic_speaker_four_on_blue)
                    else -> binding.imgLoudspeakerC2.setImageResource(R.drawable.ic_speaker_four_on)
                }
            }
        } else if (isSpeaker3DEnabled == false) {
            // 3D off: all seven icons take their plain drawable, with no theme variant.
            binding.imgLoudspeakerFR.setImageResource(R.drawable.ic_speaker_two)
            binding.imgLoudspeakerFL.setImageResource(R.drawable.ic_speaker_one)
            binding.imgLoudspeakerBR.setImageResource(R.drawable.ic_speaker_six)
            binding.imgLoudspeakerBL.setImageResource(R.drawable.ic_speaker_five)
            binding.imgLoudspeakerBC.setImageResource(R.drawable.ic_speaker_seven)
            binding.imgLoudspeakerC1.setImageResource(R.drawable.ic_speaker_three)
            binding.imgLoudspeakerC2.setImageResource(R.drawable.ic_speaker_four)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before the dialog exists, which is required because setStyle below only takes
        // effect if called before the dialog is created.
        super.onCreate(savedInstanceState)

        // Skipped when the fragment is not attached, so the service is started only with a live
        // context.
        context?.let {
            val statusText = VolumeBoosterService.getStatusText()
            // Calls ServiceStarter's startPlayerService extension on the context, handing it the
            // same serviceConnection that onDestroy later unbinds.
            with(ServiceStarter) { it.startPlayerService(serviceConnection) }
        }

        arguments?.let {
            // getInt yields 0 when THEME_ID is absent, which lands in the else style below.
            themeId = it.getInt("THEME_ID")

            // Theme ids map to bottom-sheet styles: 7 white, 6, 8, 9 and 10 to their dark
            // variants, and any other id, including 0, to the gray 45494F style.
            when(themeId) {
                7 -> setStyle(STYLE_NORMAL, R.style.BottomSheetThemeWhite)
                6 -> setStyle(STYLE_NORMAL, R.style.BottomSheetThemeBlack242424)
                8 -> setStyle(STYLE_NORMAL, R.style.BottomSheetThemeGray3C4853)
                9 -> setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeBlack303236)
                10 -> setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeBlack01090E)
                else -> setStyle(STYLE_NORMAL, R.style.BottomSheetThemeGray45494F)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the dialog adds the root view itself.
        binding = SpeakerSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Unbinding runs after super so the fragment's own teardown completes first; the flag is
        // reset even when nothing was bound.
        super.onDestroy()

        if (serviceBound == true) {
            context?.unbindService(serviceConnection)
        }
        serviceBound = false
    }
    override fun onDismiss(dialog: DialogInterface) {
        // Cleared before super so a later show call is accepted again once this sheet is gone.
        dialogShown = false
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs in the view's lifecycle scope, so collection stops when the view is destroyed; the
        // emitted value is ignored and each emission just redraws every icon from preferences.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.speaker3DState.collect {
                updateAllSpeakers()
            }
        }

        // With a saved time, the 3D flag is synced to the trial: a deadline of 1000 at time 1500
        // stores 3D as off, at time 900 as on; with nothing saved the stored flag is left as it
        // is.
        if (preferenceHelper.getTimeOn3DSound() != 0L) {
            preferenceHelper.set3DSound(!isExpired())
        }

        context?.let {
            // Theme 7 gets dark tints on a light sheet, 6 only a divider, 9 and 10 a divider plus
            // their own switch track; theme 8 and any other id keep the layout's defaults.
            when (themeId) {
                7 -> {
                    binding.viewDivide.visibility = View.VISIBLE
                    binding.viewDivide.setBackgroundColor(ContextCompat.getColor(it, R.color.black1D1E20))

                    binding.imgThumb.setColorFilter(ContextCompat.getColor(it, R.color.black1D1E20))
                    binding.tv3d.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                    binding.imgSpeakerCenter.setImageResource(R.drawable.bg_editing_3d_gray)
                    binding.swOnOff.trackDrawable = ContextCompat.getDrawable(it, R.drawable.custom_track_white)
                }
                6 -> {
                    binding.viewDivide.visibility = View.VISIBLE
                    binding.viewDivide.setBackgroundColor(ContextCompat.getColor(it, R.color.black45494F))
                }
                9 -> {
                    binding.viewDivide.visibility = View.VISIBLE
                    binding.viewDivide.setBackgroundColor(ContextCompat.getColor(it, R.color.black45494F))
                    binding.swOnOff.setTrackDrawable(ContextCompat.getDrawable(it, R.drawable.custom_track_yellow))
                }
                10 -> {
                    binding.viewDivide.visibility = View.VISIBLE
                    binding.viewDivide.setBackgroundColor(ContextCompat.getColor(it, R.color.gray353C40))
                    binding.swOnOff.setTrackDrawable(ContextCompat.getDrawable(it, R.drawable.custom_track_blue))
                    binding.imgSpeakerCenter.setImageResource(R.drawable.bg_editing_3d_black)
                }
            }
        }

        binding.apply {
            swOnOff.apply {
                // Set before the listener is attached, so restoring the saved state here does not
                // trigger the listener or the trial gate.
                isChecked = preferenceHelper.is3DSoundEnabled()
                updateAllSpeakers()

                // The preference is written first because updateAllSpeakers reads it; the view
                // model then broadcasts the new state, which also reaches the collector above.
                setOnCheckedChangeListener { button, enabled ->
                    preferenceHelper.set3DSound(enabled)
                    viewModel.setSpeaker3DState(enabled)
                    updateAllSpeakers()

                    // Reads the just-saved flag: when 3D was turned off, FC is disabled on the
                    // player (skipped if audioPlayer() is null) and the centre icons for themes 9,
                    // 10 and 7 are reset to plain.
                    if (!preferenceHelper.is3DSoundEnabled()) {
                        mediaService.audioPlayer()?.setSpeakerEnabled(SpeakerPosition.FC, false)
                        if (themeId == 9) {
                            imgLoudspeakerC1.setImageResource(R.drawable.ic_speaker_three)
                            imgLoudspeakerC2.setImageResource(R.drawable.ic_speaker_four)
                        } else if (themeId == 10) {
                            imgLoudspeakerC1.setImageResource(R.drawable.ic_speaker_three)
                            imgLoudspeakerC2.setImageResource(R.drawable.ic_speaker_four)
                        } else if (themeId == 7) {
                            imgLoudspeakerC1.setImageResource(R.drawable.ic_speaker_three)
                            imgLoudspeakerC2.setImageResource(R.drawable.ic_speaker_four)
                        }
                    }
                    // The 3D trial's gate: past the trial a non-VIP user gets 3D off and the offer.
                    SwitchCheckedListener(this@SpeakerSheetFragment, 1).onCheckedChanged(button, enabled)
                }
            }
        }

        // Update media effect and button when speaker is toggled
        fun handleSpeaker(speaker: SpeakerPosition) {
            // Tapped speakers act only while 3D is on; otherwise the user gets a short toast and
            // nothing changes on the player or the icons.
            binding.apply {
                if (preferenceHelper.is3DSoundEnabled()) {
                    // Always passes true here, since this branch runs only when the 3D flag is on.
                    viewModel.setSpeakerState(preferenceHelper.is3DSoundEnabled())
                    // Only FR, FL, BR, BL and BC react; any other position falls to the empty else
                    // branch but still goes through the centre checks below.
                    when (speaker) {
                        SpeakerPosition.FR -> {
                            // The test is inverted on purpose: the icon reflects the state after
                            // the toggle below, so a speaker that is off now gets its "on" icon.
                            // Example: FR off with themeId 7 shows the gradient blue icon, then FR
                            // is switched on.
                            if (!mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.FR) && themeId == 7) {
                                imgLoudspeakerFR.setImageResource(R.drawable.ic_speaker_two_on_gradient_blue)
                            } else if (!mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.FR) && themeId == 9) {
                                imgLoudspeakerFR.setImageResource(R.drawable.ic_speaker_two_on_gradient_purple)
                            } else if (!mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.FR) && themeId == 10) {
                                imgLoudspeakerFR.setImageResource(R.drawable.ic_speaker_two_on_blue)
                            } else if (!mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.FR)) {
                                imgLoudspeakerFR.setImageResource(R.drawable.ic_speaker_two_on)
                            } else if (mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.FR)) {
                                imgLoudspeakerFR.setImageResource(R.drawable.ic_speaker_two)
                            }
                            // Flips FR on the player; this must follow the icon choice, which
                            // relies on the pre-toggle state.
                            mediaService.audioPlayer()!!.setSpeakerEnabled(SpeakerPosition.FR, !mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.FR)
                            )
                        }

                        // FL follows the FR pattern: icon for the flipped state first, then the
                        // toggle.
                        SpeakerPosition.FL -> {
                            if (!mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.FL) && themeId == 7) {
                                imgLoudspeakerFL.setImageResource(R.drawable.ic_speaker_one_on_gradient_blue)
                            } else if (!mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.FL) && themeId == 9) {
                                imgLoudspeakerFL.setImageResource(R.drawable.ic_speaker_one_on_gradient_purple)
                            } else if (!mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.FL) && themeId == 10) {
                                imgLoudspeakerFL.setImageResource(R.drawable.ic_speaker_one_on_blue)
                            } else if (!mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.FL)) {
                                imgLoudspeakerFL.setImageResource(R.drawable.ic_speaker_one_on)
                            } else if (mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.FL)) {
                                imgLoudspeakerFL.setImageResource(R.drawable.ic_speaker_one)
                            }
                            mediaService.audioPlayer()!!.setSpeakerEnabled(SpeakerPosition.FL, !mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.FL)
                            )
                        }

                        // BR follows the same pattern with the ic_speaker_six set.
                        SpeakerPosition.BR -> {
                            if (!mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.BR) && themeId == 7) {
                                imgLoudspeakerBR.setImageResource(R.drawable.ic_speaker_six_on_gradient_blue)
                            } else if (!mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.BR) && themeId == 9) {
                                imgLoudspeakerBR.setImageResource(R.drawable.ic_speaker_six_on_gradient_purple)
                            } else if (!mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.BR) && themeId == 10) {
                                imgLoudspeakerBR.setImageResource(R.drawable.ic_speaker_six_on_blue)
                            } else if (!mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.BR)) {
                                imgLoudspeakerBR.setImageResource(R.drawable.ic_speaker_six_on)
                            } else if (mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.BR)) {
                                imgLoudspeakerBR.setImageResource(R.drawable.ic_speaker_six)
                            }
                            mediaService.audioPlayer()!!.setSpeakerEnabled(SpeakerPosition.BR, !mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.BR)
                            )
                        }

                        // BL follows the same pattern with the ic_speaker_five set.
                        SpeakerPosition.BL -> {
                            if (!mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.BL) && themeId == 7) {
                                imgLoudspeakerBL.setImageResource(R.drawable.ic_speaker_five_on_gradient_blue)
                            } else if (!mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.BL) && themeId == 9) {
                                imgLoudspeakerBL.setImageResource(R.drawable.ic_speaker_five_on_gradient_purple)
                            } else if (!mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.BL) && themeId == 10) {
                                imgLoudspeakerBL.setImageResource(R.drawable.ic_speaker_five_on_blue)
                            } else if (!mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.BL)) {
                                imgLoudspeakerBL.setImageResource(R.drawable.ic_speaker_five_on)
                            } else if (mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.BL)) {
                                imgLoudspeakerBL.setImageResource(R.drawable.ic_speaker_five)
                            }
                            mediaService.audioPlayer()!!.setSpeakerEnabled(SpeakerPosition.BL, !mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.BL)
                            )
                        }

                        // BC follows the same pattern with the ic_speaker_seven set.
                        SpeakerPosition.BC -> {
                            if (!mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.BC) && themeId == 7) {
                                imgLoudspeakerBC.setImageResource(R.drawable.ic_speaker_seven_on_gradient_blue)
                            } else if (!mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.BC) && themeId == 9) {
                                imgLoudspeakerBC.setImageResource(R.drawable.ic_speaker_seven_on_gradient_purple)
                            } else if (!mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.BC) && themeId == 10) {
                                imgLoudspeakerBC.setImageResource(R.drawable.ic_speaker_seven_on_blue)
                            } else if (!mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.BC)) {
                                imgLoudspeakerBC.setImageResource(R.drawable.ic_speaker_seven_on)
                            } else if (mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.BC)) {
                                imgLoudspeakerBC.setImageResource(R.drawable.ic_speaker_seven)
                            }
                            mediaService.audioPlayer()!!.setSpeakerEnabled(SpeakerPosition.BC, !mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.BC)
                            )
                        }

                        else -> {}
                    }

                    // Centre icons light with the theme variant when any of FR, FL, BR or BL is on
                    // in the player after the toggle; BC does not count.
                    if (mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.FR) ||
                        mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.FL) ||
                        mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.BR) ||
                        mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.BL)
                    ) {
                        when (themeId) {
                            7 -> imgLoudspeakerC1.setImageResource(R.drawable.ic_speaker_three_on_gradient_blue)
                            9 -> imgLoudspeakerC1.setImageResource(R.drawable.ic_speaker_three_on_gradient_purple)
                            10 -> imgLoudspeakerC1.setImageResource(R.drawable.ic_speaker_three_on_blue)
                            else -> imgLoudspeakerC1.setImageResource(R.drawable.ic_speaker_three_on)
                        }
                        when (themeId) {
                            7 -> imgLoudspeakerC2.setImageResource(R.drawable.ic_speaker_four_on_gradient_blue)
                            9 -> imgLoudspeakerC2.setImageResource(R.drawable.ic_speaker_four_on_gradient_purple)
                            10 -> imgLoudspeakerC2.setImageResource(R.drawable.ic_speaker_four_on_blue)
                            else -> imgLoudspeakerC2.setImageResource(R.drawable.ic_speaker_four_on)
                        }
                    }
                    // When all four of FR, FL, BR and BL are off, FC is disabled on the player and
                    // the centre icons return to plain. Example: turning off FL while FR, BR and
                    // BL are already off lands here.
                    if (!mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.FR) &&
                        !mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.FL) &&
                        !mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.BR) &&
                        !mediaService.audioPlayer()!!.isSpeakerEnabled(SpeakerPosition.BL)) {
                        mediaService.audioPlayer()!!.setSpeakerEnabled(SpeakerPosition.FC, false)
                        imgLoudspeakerC1.setImageResource(R.drawable.ic_speaker_three)
                        imgLoudspeakerC2.setImageResource(R.drawable.ic_speaker_four)
                    }
                } else {
                    // Skipped when the fragment is detached, since the toast needs an activity
                    // context.
                    activity?.let {
                        Toast.makeText(it, getString(R.string.notify_3dsound_off), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        // Points the tap hook at this view's local function, so taps use the current binding and
        // themeId; it must be assigned before the click handlers below can fire.
        updateSpeaker = ::handleSpeaker
        binding.apply {
            // Handler index follows this list's order, so FR is 0, FL 1, BR 2, BC 3 and BL 4; each
            // view goes through CollectionUtils.setSafeClick rather than a plain click listener.
            listOf(imgLoudspeakerFR, imgLoudspeakerFL, imgLoudspeakerBR, imgLoudspeakerBC, imgLoudspeakerBL).forEachIndexed { index, view ->
                CollectionUtils.setSafeClick(view, SeatSelectHandler(this@SpeakerSheetFragment, index))
            }
        }
        // Launched in the view's lifecycle scope, so whatever LifecycleCollectLambda runs is
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { LifecycleCollectLambda(this@SpeakerSheetFragment)(this) }
    }

    /** A speaker tapped on the sheet (SeatSelectHandler): toggles it on the player while 3D is on. */
    lateinit var updateSpeaker: (SpeakerPosition) -> Unit


    override fun show(manager: FragmentManager, tag: String?) {
        // A second call while the sheet is open returns here without touching the FragmentManager.
        if (dialogShown) {
            return
        }
        // The caller's tag is ignored; the sheet is always added under "DIALOG".
        super.show(manager, "DIALOG")
        dialogShown = true
    }

    companion object {
        val DEFAULT_CODE: Int = 0
    }
}
