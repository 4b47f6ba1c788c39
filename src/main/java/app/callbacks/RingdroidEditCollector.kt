/*
 * Applies each value emitted by one of the editor screen's flows to RingdroidEditActivity. The
 * flow index given to the constructor picks the branch, and the value is cast to the type that
 * branch expects, so an index paired with the wrong flow throws ClassCastException. Theme values
 * restyle the views and are stored in themeMode, which every later dialog reads. A successful file
 * load sets soundFile, resets the waveform's position and scroll state and picks the first
 * selection. A later save path reads startPos and endPos from that state to write the selected
 * frames, then passes the result to ringdroidViewModel; ringtone events hide the progress layout
 * and apply system defaults or show dialogs.
 */
package app.callbacks

import android.Manifest
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.view.View
import androidx.core.content.ContextCompat
import app.base.setLightStatusBar
import app.equalizer.SoundFileHolder
import app.equalizer.ui.DialogUtils
import app.equalizer.ui.PermissionDialog
import app.ui.showToast
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.reponse.FileLoad
import com.elmeza.volume.booter.equalizer.data.model.reponse.RingtoneMode
import com.elmeza.volume.booter.equalizer.ui.activity.RingdroidEditActivity
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import state.FileLoadError
import state.FileLoadSuccess
import state.RingtoneAlarm
import state.RingtoneContactPermission
import state.RingtoneLoading
import state.RingtoneNotification
import state.RingtoneSet
import state.RingtoneTooSmall

/**
 * Receives the values of one flow of the editor screen and propagates the necessary updates
 *
 * @property activity the activity whose views and view model are updated
 * @property flow which flow is collected: 0 theme mode, 1 file load result, 2 save path, anything else ringtone mode
 */

class RingdroidEditCollector(private val activity: RingdroidEditActivity, private val flow:Int):
    FlowCollector<Any> {

    /**
     * The branch is chosen by the flow index, never by the runtime type of value, so each instance
     * must only collect the flow its index names.
     */
    override suspend fun emit(value: Any) {
        with(activity) {
            with(binding) {
                when(flow) {
                    //THEME_MODE
                    0 -> {
                        // themeMode is set for every value, but only 6 to 10 change any view.
                        // Views are only set here and never reset, so the tints applied by 7 stay
                        // in place if another value arrives later.
                        themeMode = (value as Int).also {
                            when(it) {
                                6 -> root.background = ContextCompat.getDrawable(activity, R.drawable.bg_gradient_black)
                                7 -> {
                                    // Only value 7 calls setLightStatusBar, and it goes with the
                                    // dark black1D1E20 tint used on text and icons in this branch.
                                    window.setLightStatusBar(root)
                                    root.background = ContextCompat.getDrawable(activity, R.drawable.bg_gradient_white)
                                    toolbar.backButton.setColorFilter(ContextCompat.getColor(activity, R.color.black1D1E20))
                                    toolbar.title.setTextColor(ContextCompat.getColor(activity, R.color.black1D1E20))
                                    //Play, next, previous
                                    playButton.setImageResource(R.drawable.ic_play_ringtone)
                                    // Value 7 swaps the play, next and previous icons; values 9
                                    // and 10 swap only the play icon.
                                    nextButton.setImageResource(R.drawable.ic_next_home_white)
                                    previousButton.setImageResource(R.drawable.ic_previous_home_white)

                                    info.setTextColor(ContextCompat.getColor(activity, R.color.black1D1E20))
                                    endLabel.setTextColor(ContextCompat.getColor(activity, R.color.black1D1E20))
                                    startField.setTextColor(ContextCompat.getColor(activity, R.color.black1D1E20))
                                    durationLabel.setTextColor(ContextCompat.getColor(activity, R.color.black1D1E20))
                                    endField.setTextColor(ContextCompat.getColor(activity, R.color.black1D1E20))
                                    //Zoom in zoom out
                                    zoomInLayout.background = ContextCompat.getDrawable(activity, R.drawable.bg_shadow_white_right_bottom)
                                    zoomInIcon.setColorFilter(ContextCompat.getColor(activity, R.color.black1D1E20))
                                    zoomInLabel.setTextColor(ContextCompat.getColor(activity, R.color.black1D1E20))
                                    zoomOutLayout.background = ContextCompat.getDrawable(activity, R.drawable.bg_shadow_white_right_bottom)
                                    zoomOutIcon.setColorFilter(ContextCompat.getColor(activity, R.color.black1D1E20))
                                    zoomOutLabel.setTextColor(ContextCompat.getColor(activity, R.color.black1D1E20))
                                    //Left Right
                                    leftLayout.background = ContextCompat.getDrawable(activity, R.drawable.bg_shadow_white_right_bottom)
                                    leftIcon.setColorFilter(ContextCompat.getColor(activity, R.color.black1D1E20))
                                    leftLabel.setTextColor(ContextCompat.getColor(activity, R.color.black1D1E20))

                                    rightLayout.background = ContextCompat.getDrawable(activity, R.drawable.bg_shadow_white_right_bottom)
                                    rightIcon.setColorFilter(ContextCompat.getColor(activity, R.color.black1D1E20))
                                    rightLabel.setTextColor(ContextCompat.getColor(activity, R.color.black1D1E20))

                                }
                                8 -> root.background = ContextCompat.getDrawable(activity, R.drawable.bg_brick)
                                9 -> {
                                    root.background = ContextCompat.getDrawable(activity, R.drawable.bg_gradient_purple)
                                    playButton.setImageResource(R.drawable.ic_play_ringtone_purple)
                                }
                                10 -> {
                                    root.background = ContextCompat.getDrawable(activity, R.drawable.bg_blue)
                                    playButton.setImageResource(R.drawable.ic_play_ringtone_blue)
                                }
                            }
                        }
                    }

                    //FILE_LOAD_RESULT
                    1 -> (value as FileLoad).also {
                        when (it) {
                            is FileLoadError -> {
                                // progressDialog is nullable, so nothing breaks when no progress
                                // dialog was ever created; it is closed before the warning
                                // appears.
                                progressDialog?.dismiss()
                                // The error's own message is the dialog text, and the dialog is
                                // displayed only if it is not already showing.
                                DialogUtils.showDialog(
                                    themeMode,
                                    "WARNING",
                                    it.message
                                ).let {dialog ->
                                    if (!dialog.isShowing) {
                                        dialog.display(supportFragmentManager, "DIALOG")
                                    }
                                }
                                // emitEmptyEvent is called after both the error and the success
                                // path have been handled.
                                ringdroidViewModel.emitEmptyEvent()
                            }
                            is FileLoadSuccess -> {
                                progressDialog?.dismiss()
                                // soundFile is set before the waveform and the info label read it.
                                soundFile = it.soundFile

                                // The holder wraps the same loaded file that the waveform is
                                // given.
                                soundFileHolder = SoundFileHolder(it.soundFile)
                                ringdroidViewModel.emitEmptyEvent()
                                waveform.setSoundFile(soundFile)
                                // The listener is cleared and the timecode text is 12 scaled by
                                // the activity density, cut to whole pixels: a density of 2.75
                                // gives 33.0.
                                waveform.run {listener = null; density = activity.density; timecodePaint.textSize = (density * 12).toInt().toFloat()
                                    invalidate()}

                                // maxPos must come from the waveform after setSoundFile, because
                                // the clamp below and the length label both use it.
                                maxPos = waveform.maxPos()
                                // The displayed positions, the dirty flag and all scroll values
                                // are reset for the new file before updateUi runs.
                                lastDisplayedStartPos = -1
                                lastDisplayedEndPos = -1
                                isDirty = false
                                offset = 0
                                offsetGoal = 0
                                flingVelocity = 0
                                startPos = waveform.secondsToPixels(0.0)
                                // The first selection runs from 0 to 15 seconds, converted to
                                // waveform pixels.
                                endPos = waveform.secondsToPixels(15.0)

                                // A clip shorter than 15 seconds has its end clamped to maxPos, so
                                // the whole clip is selected.
                                if (endPos > maxPos) endPos = maxPos

                                // With a null soundFile the label is not written and updateUi is
                                // not called.
                                soundFile?.let { file ->
                                    val title = file.title
                                    val sampleRate = file.sampleRate
                                    val channels = file.channels
                                    val len = formatTime(maxPos)
                                    val seconds = getString(R.string.seconds)
                                    // The channel count is written with the kbps suffix as it
                                    // stands, e.g. "Song, 44100Hz, 2kbps, " followed by the
                                    // formatted length and the seconds string.
                                    val track = "$title, ${sampleRate}Hz, ${channels}kbps, $len $seconds"
                                    info.text = track
                                    updateUi()
                                }
                            }
                            else -> {}
                        }
                    }
                    //SAVE_PATH
                    2 -> (value as String).also {
                        // An empty path does nothing, so clearing the save path does not write a
                        // file again.
                        if(it.isNotEmpty()) {
                            // The pixel selection is converted to seconds and then to frames, and
                            // the frame count is the end frame minus the start frame.
                            val startTime = waveform.pixelsToSeconds(startPos)
                            val endTime = waveform.pixelsToSeconds(endPos)
                            val startFrame = waveform.secondsToFrames(startTime)
                            val endFrame = waveform.secondsToFrames(endTime)
                            // Adding 0.5 before truncation rounds to the nearest second: a
                            // selection from 3.4 to 18.7 seconds gives 15.3 + 0.5 = 15.8, which
                            // truncates to 15.
                            val duration = (endTime - startTime + 0.5).toInt()
                            val outPath = File(it)
                            try {
                                // Only the exact extension m4a uses the M4A writer; every other
                                // extension receives WAV data.
                                if (outPath.extension == "m4a") {
                                    // If soundFile is null, no file is written, but saveRingtone
                                    // is still called with the path.
                                    soundFile?.writeM4a(
                                        outFile = outPath,
                                        startFrame = startFrame,
                                        numFrames = endFrame - startFrame,
                                    )
                                } else {
                                    soundFile?.writeWav(
                                        outFile = outPath,
                                        startFrame = startFrame,
                                        numFrames = endFrame - startFrame
                                    )
                                }
                                // saveRingtone is followed by clearSavePath only when no write
                                // threw.
                                ringdroidViewModel.saveRingtone(fileTitle, it, duration, newFileKind)
                                ringdroidViewModel.clearSavePath()
                            }
                            catch (e: Exception) {
                                // A partly written file is deleted so it does not stay at the
                                // target path.
                                if (outPath.exists()) {
                                    outPath.deleteRecursively()
                                }
                                // A failed m4a write asks the view model to save the same title as
                                // wav; a failed write of any other kind only clears the path.
                                if (outPath.extension == "m4a") {
                                    ringdroidViewModel.save(fileTitle, "wav")
                                } else ringdroidViewModel.clearSavePath()
                            }
                        }
                    }
                    //RINGTONE_MODE
                    else -> (value as RingtoneMode).also { event->
                        when(event) {
                            is RingtoneLoading -> layoutProgress.visibility = View.VISIBLE
                            is RingtoneSet -> {
                                // Every ringtone event except RingtoneLoading hides the progress
                                // layout before it acts.
                                layoutProgress.visibility = View.GONE
                                // Setting a system default on Android needs the write-settings
                                // grant, and without it this call throws before the success dialog
                                // is shown.
                                RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, event.uri)
                                DialogUtils.showDialog(themeMode, "LOGO", getString(R.string.default_ringtone_success_message)).let { dialog ->
                                    if (!dialog.isShowing) {
                                        dialog.display(supportFragmentManager, "DIALOG")
                                    }
                                }
                                // Each branch that finishes here calls dismiss on the view model;
                                // the contact branch does not.
                                ringdroidViewModel.dismiss()
                            }
                            is RingtoneNotification -> {
                                layoutProgress.visibility = View.GONE
                                RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION, event.uri)
                                // A notification default is confirmed by a toast, not by a dialog.
                                showToast(getString(R.string.set_default_notification))
                                ringdroidViewModel.dismiss()
                            }
                            is RingtoneAlarm -> {
                                // The alarm branch shows a message only and does not set any
                                // system default.
                                layoutProgress.visibility = View.GONE
                                DialogUtils.showDialog(themeMode, "LOGO", getString(R.string.save_alarm_ringtones)).let { dialog ->
                                    if (!dialog.isShowing) {
                                        dialog.display(supportFragmentManager, "DIALOG")
                                    }
                                }
                                ringdroidViewModel.dismiss()
                            }
                            is RingtoneContactPermission -> {
                                layoutProgress.visibility = View.GONE
                                // The uri is passed to the view model before the permission check,
                                // so it is stored whichever path runs next.
                                ringdroidViewModel.contactRingtone(event.uri)
                                // Both READ_CONTACTS and WRITE_CONTACTS must be granted to go
                                // straight to requestContacts; otherwise the permission dialog
                                // calls it on confirm.
                                if (
                                    ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
                                    ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED
                                ) requestContacts()
                                else
                                    PermissionDialog.newInstance(themeMode, getString(R.string.required_permission_contact)).let { dialog ->
                                        dialog.onConfirm = {
                                            requestContacts()
                                        }
                                        // As with the other dialogs, display is skipped when the
                                        // dialog is already showing.
                                        if (!dialog.isShowing) {
                                            dialog.display(supportFragmentManager, "DIALOG")
                                        }
                                    }
                            }
                            is RingtoneTooSmall -> {
                                // A selection the view model rejects as too small ends with a
                                // warning dialog built from the current themeMode.
                                layoutProgress.visibility = View.GONE
                                DialogUtils.showDialog(themeMode, "WARNING", getString(R.string.too_small_error)).let { dialog ->
                                    if (!dialog.isShowing) {
                                        dialog.display(supportFragmentManager, "DIALOG")
                                    }
                                }
                                ringdroidViewModel.dismiss()
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
