/*
 * Handles switch toggles for several screens, and type decides the target's class. Types 0 and 2
 * forward the equalizer on/off state to a view model, 1 and 3 apply the 3D sound rules, and other
 * types do nothing. For 3D sound, VIP users set the effect directly. Other users start a trial the
 * first time they switch it on and are then allowed or refused according to isSound3DTrialExpired.
 * Switching off, or a refusal, saves the effect as off, informs the view model and the effect
 * controller, and refreshes the UI; a refusal also asks for the premium dialog.
 */
package app.equalizer.ui

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import app.audio.SpeakerPosition
import app.equalizer.ui2.EqualizerTabFragment
import app.equalizer.ui2.SoundEffectFragment
import app.premium.PremiumManager
import state.PremiumDialogState

/**
 * target is cast to the class that type expects; a mismatched pair throws ClassCastException on
 * the first toggle.
 */
class SwitchCheckedListener(private val target: Any, private val type: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> (target as ViewModelHost).run {
                viewModel.setEqualizerEnabled(isChecked)
            }
            1 -> (target as SpeakerSheetFragment).run {
                val position = SpeakerPosition.m3D
                // With no activity the toggle is ignored and the switch keeps its new checked
                // state.
                activity?.run {
                    when {
                        PremiumManager.getInstance(this).isVip() -> {
                            appPreferences.setSound3DOn(isChecked)
                            updateSound3DUi()
                            viewModel.setSound3DEnabled(isChecked)
                        }
                        isChecked -> {
                            val now = System.currentTimeMillis()
                            // Only the first switch-on starts the trial: the flag reads true when
                            // unset and is then cleared, and the end time is stored as now plus
                            // trialDuration, so a duration of 600000 at time T stores T+600000.
                            // Later switch-ons keep that first end time.
                            if (appPreferences.sharedPreferences.getBoolean(
                                    "isFirstOn3DSound",
                                    true
                                )
                            ) {
                                appPreferences.sharedPreferences.edit().putBoolean(
                                    "isFirstOn3DSound",
                                    false
                                ).apply()
                                appPreferences.sharedPreferences.edit().putLong(
                                    "timeOn3DSound",
                                    now + PremiumManager.getInstance(this).config.trialDuration
                                ).apply()
                            }
                            // Refused: the preference, the view model and the effect are all
                            // turned off, and the premium dialog is requested with the
                            // PremiumFor5DSound state.
                            if (isSound3DTrialExpired()) {
                                appPreferences.setSound3DOn(false)
                                viewModel.setSound3DEnabled(false)
                                mediaService.effectController().setEffectEnabled(position, false)
                                updateSound3DUi()
                                viewModel.setShowPremiumDialog(true)
                                viewModel.setPremiumDialogState(PremiumDialogState.PremiumFor5DSound)
                            } else {
                                appPreferences.setSound3DOn(true)
                                // Reads the saved value back, so the view model and the effect
                                // follow what was stored.
                                viewModel.setSound3DEnabled(appPreferences.isSound3DOn())
                                mediaService.effectController().setEffectEnabled(position, appPreferences.isSound3DOn())
                                updateSound3DUi()
                            }
                        }
                        else -> {
                            // Switching off needs no premium check; the effect is then set from
                            // the false value just saved.
                            appPreferences.setSound3DOn(false)
                            viewModel.setSound3DEnabled(false)
                            mediaService.effectController().setEffectEnabled(position, appPreferences.isSound3DOn())
                            updateSound3DUi()
                        }
                    }
                }
            }
            2 -> (target as EqualizerTabFragment).run {
                // Same as case 0, but on the tab fragment's mainViewModel.
                mainViewModel.setEqualizerEnabled(isChecked)
            }
            3 -> (target as SoundEffectFragment).run {
                val position = SpeakerPosition.m3D
                // A null premiumManager compares unequal to true, so that user takes the non-VIP
                // path. Here the VIP path also sets the effect controller.
                if (this.premiumManager?.isVip() == true) {
                    appPreferences.setSound3DOn(isChecked)
                    updateSound3DUi()
                    mainViewModel.setSound3DEnabled(isChecked)
                    requireMediaService().effectController().setEffectEnabled(position, isChecked)
                } else if (isChecked) {
                    val now = System.currentTimeMillis()
                    if (appPreferences.sharedPreferences.getBoolean(
                            "isFirstOn3DSound",
                            true
                        )
                    ) {
                        appPreferences.sharedPreferences.edit().putBoolean(
                            "isFirstOn3DSound",
                            false
                        ).apply()
                        // With no premiumManager the first-use flag is still cleared, but no end
                        // time is stored.
                        premiumManager?.run {
                            appPreferences.sharedPreferences.edit().putLong(
                                "timeOn3DSound",
                                now + config.trialDuration
                            ).apply()
                        }
                    }
                    // Same trial decision as case 1, and a refusal here also unchecks binding.q.
                    if (isSound3DTrialExpired()) {
                        appPreferences.setSound3DOn(false)
                        mainViewModel.setSound3DEnabled(false)
                        requireMediaService().effectController().setEffectEnabled(position, false)
                        updateSound3DUi()
                        (binding.q as SwitchCompat).isChecked = false
                        mainViewModel.setPremiumDialogState(PremiumDialogState.PremiumFor5DSound)
                    } else {
                        appPreferences.setSound3DOn(true)
                        mainViewModel.setSound3DEnabled(appPreferences.isSound3DOn())
                        requireMediaService().effectController().setEffectEnabled(position, appPreferences.isSound3DOn())
                        updateSound3DUi()
                    }
                } else {
                    appPreferences.setSound3DOn(false)
                    mainViewModel.setSound3DEnabled(false)
                    requireMediaService().effectController().setEffectEnabled(position, appPreferences.isSound3DOn())
                    updateSound3DUi()
                    button.isChecked = false
                }
            }
            else -> {
            }
        }
    }
}
