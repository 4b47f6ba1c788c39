/*
 * Edits a cut of one song and saves it as a ringtone. onCreate wires the buttons and the marker
 * listeners, then loadFromFile decodes the file through the view model behind a cancellable
 * progress dialog. Once the sound file is in, updateUi makes the SamplePlayer and draws.
 * updateDisplay is the single drawing pass; while playing, it posts a follow-up step every 30 ms.
 * Saving runs requestSave, then the write-settings answer, then the name dialog, with setType and
 * applyType choosing the kind first; onDestroy stops loading, clears the handler and releases the
 * player.
 */
package com.elmeza.volume.booter.equalizer.ui.activity

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.callbacks.RingdroidClickListener
import app.callbacks.RingdroidEditPermissionCallback
import app.callbacks.RingdroidEditRunnable
import app.callbacks.TrimTextSyncRunnable
import app.callbacks.TrimTextWatcher
import app.callbacks.WaveformMarkerClickListener
import app.callbacks.collectWhileCreated
import app.equalizer.SoundFileHolder
import app.equalizer.ui.EditNameDialogFragment
import app.equalizer.ui2.ContactRingtoneFragment
import audio.SamplePlayer
import audio.SoundFile
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.databinding.ActivityRingdroidEditBinding
import com.elmeza.volume.booter.equalizer.ui.custom.ringtone.MarkerView
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.RingdroidViewModel
import extensions.setClickAction
import kotlinx.coroutines.launch
import java.io.File

/**
 * The ringtone editor (Ringdroid's RingdroidEditActivity). Started with the extra [EXTRA_SONG_PATH],
 * the song file to cut; the file's name is the default title, as in Ringdroid. It decodes the
 * song (RingdroidViewModel.loadSoundFile), shows its waveform with a start and an end marker that
 * are dragged, typed in seconds (edtStart / edtEnd) or set with the mark tools, zooms, previews the
 * selection with ±5 s seeks, and saves it: a type button (ringtone, notification, alarm, contact)
 * asks for the right to change the system settings, then for a name, and the selection is written
 * (m4a, else wav) and registered as that type (RingdroidEditCollector).
 *
 * Positions are waveform pixels. The editor's code names some fields twice: startOffset,
 * startMarker and startPosition are [startPos]; endOffset and endMarker are [endPos]; selectedIndex
 * and previousIndex are [lastDisplayedStartPos] and [lastDisplayedEndPos].
 */
class RingdroidEditActivity : BaseActivity(), MarkerView.MarkerListener {

    lateinit var binding: ActivityRingdroidEditBinding
    val ringdroidViewModel: RingdroidViewModel by viewModels()
    val mainViewModel: MainViewModel by viewModels()

    fun editorViewModel(): RingdroidViewModel = ringdroidViewModel

    // File and waveform
    var soundFile: SoundFile? = null
    var soundFileHolder: SoundFileHolder? = null
    var isLoaded = false
    /**
     * Screen density, read in onCreate; it stays 1 until then.
     */
    var density = 1f
    /**
     * The waveform's last pixel. Marker positions are clamped to 0..maxPos by trap.
     */
    var maxPos = 0
    var startPos = 0
    var endPos = 0
    /**
     * offset is the pixel at the view's left edge, and offsetGoal is where it should move.
     * updateDisplay copies the goal into offset unless a marker is being dragged.
     */
    var offset = 0
    var offsetGoal = 0
    /**
     * Scroll speed: each display pass moves offset by flingVelocity / 30 pixels and keeps 80% of
     * the speed.
     */
    var flingVelocity = 0
    var isDirty = false
    /**
     * Both start at -1, meaning nothing has been displayed yet.
     */
    var lastDisplayedStartPos = -1
    var lastDisplayedEndPos = -1

    var startOffset: Int
        get() = startPos
        set(value) { startPos = value }
    var endOffset: Int
        get() = endPos
        set(value) { endPos = value }
    var startMarker: Int
        get() = startPos
        set(value) { startPos = value }
    var endMarker: Int
        get() = endPos
        set(value) { endPos = value }
    val startPosition: Int get() = startPos
    var selectedIndex: Int
        get() = lastDisplayedStartPos
        set(value) { lastDisplayedStartPos = value }
    var previousIndex: Int
        get() = lastDisplayedEndPos
        set(value) { lastDisplayedEndPos = value }

    // Player and markers
    var player: SamplePlayer? = null
    var isPlaying = false
    /**
     * The play window in milliseconds, set by onPlay; playback pauses once the position reaches
     * maxSeekPosition.
     */
    var minSeekPosition = 0
    var maxSeekPosition = 0
    /**
     * Track whether each marker is shown, so hiding sets alpha 0 only once each time the marker
     * leaves the view.
     */
    var startMarkerVisible = true
    var endMarkerVisible = true
    /**
     * Main-thread handler. It is null after onDestroy, so the ?. posts stop there.
     */
    var handler: Handler? = null
    /**
     * A drag works from the positions at touch start plus the total finger movement, not step by
     * step.
     */
    private var touchDragging = false
    private var touchStart = 0f
    private var touchInitialStartPos = 0
    private var touchInitialEndPos = 0

    // Type, output and UI
    /** The chosen type's index (0 ringtone, 1 notification, 2 alarm, 3 contact). */
    var selectedType = 0
    /**
     * typeName is the chosen type's kind name; applyType copies it into newFileKind when saving
     * starts.
     */
    var typeName = "RINGTONES"
    var newFileKind = "RINGTONES"
    var outputName = ""
    /** The title the cut is saved under: the name given in the save dialog, else the song file's. */
    val fileTitle: CharSequence get() = outputName.ifEmpty { soundFile?.title ?: "" }
    /**
     * Passed to the dialogs as THEME_ID.
     */
    var themeMode = 0
    var progressDialog: ProgressDialog? = null
    @Volatile private var loadingKeepGoing = true

    /**
     * Both are registered in onCreate, before the activity starts, as the result API requires.
     */
    private lateinit var writeSettingsLauncher: ActivityResultLauncher<Unit>
    private lateinit var contactsLauncher: ActivityResultLauncher<Array<String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRingdroidEditBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        density = resources.displayMetrics.density
        handler = Handler(Looper.getMainLooper())
        // The settings answer goes to RingdroidEditPermissionCallback.
        writeSettingsLauncher = registerForActivityResult(WriteSettingsContract(applicationContext), RingdroidEditPermissionCallback(this))
        // Opens the picker only when every requested permission is granted. An empty result, such
        // as from an interrupted request, opens nothing.
        contactsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.isNotEmpty() && result.values.all { it }) openContactPicker()
        }

        with(binding) {
            // Click kinds: 1 back, 2 previous, 3 play, 4 next, 0 contact, and 5 to 7 for ringtone,
            // notification and alarm.
            toolbar.backButton.setClickAction(RingdroidClickListener(this@RingdroidEditActivity, 1))
            previousButton.setClickAction(RingdroidClickListener(this@RingdroidEditActivity, 2))
            playButton.setClickAction(RingdroidClickListener(this@RingdroidEditActivity, 3))
            nextButton.setClickAction(RingdroidClickListener(this@RingdroidEditActivity, 4))
            btnContact.setClickAction(RingdroidClickListener(this@RingdroidEditActivity, 0))
            btnRingtone.setClickAction(RingdroidClickListener(this@RingdroidEditActivity, 5))
            btnNotification.setClickAction(RingdroidClickListener(this@RingdroidEditActivity, 6))
            btnAlarm.setClickAction(RingdroidClickListener(this@RingdroidEditActivity, 7))
            // The two marker areas share one listener class: kind 0 for the start and kind 1 for
            // the end.
            leftLayout.setOnClickListener(WaveformMarkerClickListener(this@RingdroidEditActivity, 0))
            rightLayout.setOnClickListener(WaveformMarkerClickListener(this@RingdroidEditActivity, 1))
            zoomInLayout.setOnClickListener { zoom(true) }
            zoomOutLayout.setOnClickListener { zoom(false) }
            startMarker.listener = this@RingdroidEditActivity
            endMarker.listener = this@RingdroidEditActivity
            edtStart.addTextChangedListener(TrimTextWatcher(this@RingdroidEditActivity))
            edtEnd.addTextChangedListener(TrimTextWatcher(this@RingdroidEditActivity))
        }
        // Runs before loading, while isLoaded is still false, so play, seek and zoom start
        // disabled.
        enableButtons()
        handler?.postDelayed(TrimTextSyncRunnable(this), 100)
        lifecycleScope.launch { collectWhileCreated() }

        val path = intent.getStringExtra(EXTRA_SONG_PATH)
        // Without a path there is nothing to edit; the return keeps loadFromFile from running on a
        // finishing activity.
        if (path == null) {
            finish()
            return
        }
        loadFromFile(File(path))
    }

    /** Decodes the file in the view model, showing its progress. */
    private fun loadFromFile(file: File) {
        progressDialog = ProgressDialog(this).apply {
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            setTitle(R.string.ringeditor_loading)
            setCancelable(true)
            // Cancelling makes the progress callback answer false from then on and closes the
            // editor.
            setOnCancelListener { loadingKeepGoing = false; finish() }
            show()
        }
        val main = handler
        // Example: a max of 100 and a fraction of 0.42 give a progress of 42; the post keeps the
        // view change on the main thread.
        ringdroidViewModel.loadSoundFile(file) { fraction ->
            main?.post { progressDialog?.progress = (progressDialog?.max ?: 100).times(fraction).toInt() }
            // The callback's answer is the keep-going flag.
            loadingKeepGoing
        }
    }

    /** The sound file is in: the player is made, and the selection drawn. */
    fun updateUi() {
        isLoaded = true
        // Any earlier player is released first, so at most one player is held.
        player?.release()
        player = soundFile?.let { SamplePlayer(it) }
        updateDisplay()
        enableButtons()
    }

    /**
     * Synchronized with onPlay and handlePause, which change isPlaying and the player.
     */
    @Synchronized
    fun updateDisplay() {
        // Before the file is loaded there is nothing to draw.
        if (!isLoaded) return
        val waveform = binding.waveform
        val width = waveform.width
        if (isPlaying) {
            player?.let {
                val now = it.currentPosition()
                val frames = waveform.millisecsToPixels(now)
                waveform.setPlayback(frames)
                // Keeps the playhead in the middle: a width of 400 and a playhead at pixel 1000
                // give a goal of 800, which moveOffsetGoal then clamps.
                moveOffsetGoal(frames - width / 2)
                // Reaching the end of the play window pauses here, in addition to the player's
                // onCompletion.
                if (now >= maxSeekPosition) handlePause()
            }
        }
        if (!touchDragging) {
            if (flingVelocity != 0) {
                // Example: a speed of 500 moves 16 px, then 400 moves 13 px, and so on until the
                // speed drops under 10 and is set to 0.
                moveOffsetGoal(offset + flingVelocity / 30)
                flingVelocity = (flingVelocity * 0.8).toInt()
                if (Math.abs(flingVelocity) < 10) flingVelocity = 0
            }
            // There is no easing: the offset jumps straight to its goal, and during a drag both
            // stay put.
            offset = offsetGoal
        }
        waveform.setParameters(startPos, endPos, offset)
        waveform.invalidate()

        val markerStart = binding.startMarker
        val markerEnd = binding.endMarker
        // The marker is centred on its position: startPos 50, offset 0 and marker width 40 give
        // 30.
        var startX = startPos - offset - markerStart.width / 2
        // The marker is hidden and pinned at 0 once it lies wholly left of the view. When it is
        // back in range while still marked hidden, kind 0 is posted.
        if (startX + markerStart.width >= 0) {
            if (!startMarkerVisible) handler?.postDelayed(RingdroidEditRunnable(this, 0), 0)
        } else {
            if (startMarkerVisible) {
                markerStart.alpha = 0f
                startMarkerVisible = false
            }
            startX = 0
        }
        var endX = endPos - offset - markerEnd.width / 2
        // The end marker hides once its centre passes the view's right edge, and kind 1 is posted
        // when it comes back.
        if (endX + markerEnd.width / 2 <= width) {
            if (!endMarkerVisible) handler?.postDelayed(RingdroidEditRunnable(this, 1), 0)
        } else {
            if (endMarkerVisible) {
                markerEnd.alpha = 0f
                endMarkerVisible = false
            }
            endX = 0
        }
        markerStart.translationX = startX.toFloat()
        markerEnd.translationX = endX.toFloat()
        // While playing, a kind 2 step is posted every 30 ms.
        if (isPlaying) handler?.postDelayed(RingdroidEditRunnable(this, 2), 30)
    }

    /** Play / pause look and the tools that need a loaded file. */
    fun enableButtons() {
        with(binding) {
            playButton.isSelected = isPlaying
            playButton.contentDescription = getString(if (isPlaying) R.string.ringeditor_pause else R.string.ringeditor_play)
            playButton.isEnabled = isLoaded
            previousButton.isEnabled = isLoaded
            nextButton.isEnabled = isLoaded
            // Each zoom button stays off when the waveform is at that limit.
            zoomInLayout.isEnabled = isLoaded && waveform.canZoomIn()
            zoomOutLayout.isEnabled = isLoaded && waveform.canZoomOut()
        }
    }

    fun onMarkerFocus(marker: MarkerView) {
        // Scrolls so the focused marker sits mid-view, then posts kind 2 after 100 ms.
        if (marker === binding.startMarker) moveOffsetGoal(startPos - binding.waveform.width / 2)
        else moveOffsetGoal(endPos - binding.waveform.width / 2)
        handler?.postDelayed(RingdroidEditRunnable(this, 2), 100)
    }

    /** Plays from the position to the selection's end (or its start, or the file's end); pauses when playing. */
    @Synchronized
    fun onPlay(startPosition: Int) {
        // A second press pauses, so one button toggles playback.
        if (isPlaying) {
            handlePause()
            return
        }
        // Before the file is loaded there is no player, so nothing plays.
        val p = player ?: return
        val waveform = binding.waveform
        minSeekPosition = waveform.pixelsToMillisecs(startPosition)
        // Example with a selection of 200..600 in 1000: starting from 100 plays to 200, from 700
        // to the end at 1000, and from 400 to 600; all values are converted to ms.
        maxSeekPosition = when {
            startPosition < startPos -> waveform.pixelsToMillisecs(startPos)
            startPosition > endPos -> waveform.pixelsToMillisecs(maxPos)
            else -> waveform.pixelsToMillisecs(endPos)
        }
        p.onCompletion = { handlePause() }
        isPlaying = true
        p.seekTo(minSeekPosition)
        p.start()
        updateDisplay()
        enableButtons()
    }

    @Synchronized
    private fun handlePause() {
        player?.pause()
        // -1 clears the playhead from the waveform.
        binding.waveform.setPlayback(-1)
        isPlaying = false
        enableButtons()
    }

    /** Seconds with two decimals, e.g. 12.05; empty before a file is loaded. */
    fun formatTime(pixels: Int): String {
        if (!binding.waveform.isInitialized()) return ""
        val x = binding.waveform.pixelsToSeconds(pixels)
        var whole = x.toInt()
        // Hundredths are rounded half up; 12.996 gives 100, which carries over to 13.00.
        var frac = (100 * (x - whole) + 0.5).toInt()
        if (frac >= 100) {
            whole++
            frac -= 100
            if (frac < 10) frac *= 10
        }
        // The leading zero keeps two digits, so 3.05 prints as 3.05, not 3.5.
        return if (frac < 10) "$whole.0$frac" else "$whole.$frac"
    }

    /**
     * Asks for the ringtone's name. OK goes to the editor's save callback (SongActionCallback
     * case 0): keeps the name and saves under it as m4a.
     */
    fun showSaveDialog() {
        val dialog = EditNameDialogFragment()
        dialog.arguments = bundleOf("TITLE" to getString(R.string.ringeditor_save_title), "NAME" to fileTitle.toString(), "THEME_ID" to themeMode)
        dialog.onConfirm = app.callbacks.SongActionCallback(this, 0)
        // Skipped while the activity is finishing.
        if (!isFinishing) dialog.show(supportFragmentManager, "SAVE")
    }

    /**
     * Opens the contact picker; the contacts permissions it needs are asked for first when missing,
     * and the picker opens once they are granted.
     */
    fun requestContacts() {
        // Only the missing permissions are requested; when both are already held, the picker opens
        // at once.
        val missing = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
            .filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isNotEmpty()) contactsLauncher.launch(missing.toTypedArray())
        else openContactPicker()
    }

    /** Pushes the contact picker over the editor; it gives the saved ringtone (ringdroidViewModel.ringtoneUri) to a contact. */
    private fun openContactPicker() {
        // A permission answer can arrive after the editor has begun closing, and then the picker
        // is not added.
        if (isFinishing) return
        // Added to the back stack, so back removes the picker and returns to the editor.
        supportFragmentManager.beginTransaction().add(android.R.id.content, ContactRingtoneFragment()).addToBackStack(null).commit()
    }

    private fun moveOffsetGoal(goal: Int) {
        // A drag owns the scroll, so goals from playback or marker focus are ignored meanwhile.
        if (touchDragging) return
        var g = goal
        // Keeps the view's centre at or below maxPos and its left edge at or above 0: with maxPos
        // 1000 and width 400, a goal of 900 becomes 800, and a negative goal becomes 0.
        if (g + binding.waveform.width / 2 > maxPos) g = maxPos - binding.waveform.width / 2
        if (g < 0) g = 0
        offsetGoal = g
    }

    private fun trap(pos: Int): Int = pos.coerceIn(0, maxPos)

    private fun zoom(zoomIn: Boolean) {
        if (!isLoaded) return
        val waveform = binding.waveform
        // The current selection goes in first so the zoom rescales it; the positions then come
        // back in the new scale.
        waveform.setParameters(startPos, endPos, offset)
        if (zoomIn) waveform.zoomIn() else waveform.zoomOut()
        startPos = waveform.getStart()
        endPos = waveform.getEnd()
        maxPos = waveform.maxPos()
        offset = waveform.offset
        // The goal matches the new offset, so the next pass does not scroll back to a goal from
        // the old scale.
        offsetGoal = offset
        updateDisplay()
        enableButtons()
    }

    override fun markerTouchStart(marker: MarkerView, x: Float) {
        touchDragging = true
        touchStart = x
        touchInitialStartPos = startPos
        touchInitialEndPos = endPos
    }

    override fun markerTouchMove(marker: MarkerView, x: Float) {
        // delta is the total movement since touch start.
        val delta = x - touchStart
        if (marker === binding.startMarker) {
            // The start marker moves the whole selection: 100..300 with a delta of 50 gives
            // 150..350, while 900..980 with a delta of 50 gives 950..1000, because trap cuts the
            // end at maxPos.
            startPos = trap((touchInitialStartPos + delta).toInt())
            endPos = trap((touchInitialEndPos + delta).toInt())
        } else {
            endPos = trap((touchInitialEndPos + delta).toInt())
            // The end marker moves alone and never goes before the start.
            if (endPos < startPos) endPos = startPos
        }
        updateDisplay()
    }

    override fun markerTouchEnd(marker: MarkerView) {
        // Cleared before focusing, because moveOffsetGoal ignores goals during a drag.
        touchDragging = false
        onMarkerFocus(marker)
    }

    override fun markerFocus(marker: MarkerView) {
        onMarkerFocus(marker)
    }

    override fun onDestroy() {
        // The order matters: the decode is told to stop, queued steps are dropped and the handler
        // is nulled so no new ones run, then the player is released and the dialog closed.
        loadingKeepGoing = false
        handler?.removeCallbacksAndMessages(null)
        handler = null
        player?.release()
        player = null
        progressDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Setting the default ringtone needs the right to change system settings: granted already,
     * the answer is true at once; else the system's settings screen for the app is opened.
     */
    private class WriteSettingsContract(private val appContext: Context) : ActivityResultContract<Unit, Boolean>() {
        override fun createIntent(context: Context, input: Unit): Intent =
            Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.packageName))

        /**
         * When the right is already granted, the launcher answers true without opening the
         * settings screen.
         */
        override fun getSynchronousResult(context: Context, input: Unit): SynchronousResult<Boolean>? =
            if (Settings.System.canWrite(context)) SynchronousResult(true) else null

        /**
         * The result code is ignored; the answer is whether the right is held on return. It is
         * read through the application context kept at construction, since parseResult gets no
         * context.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean = Settings.System.canWrite(appContext)
    }

    /** Asks for the system-settings right, then (RingdroidEditPermissionCallback) for the name. */
    internal fun requestSave() = writeSettingsLauncher.launch(Unit)

    companion object {
        /** The path of the song file to cut (a Song's `path`). */
        const val EXTRA_SONG_PATH = "SONG_PATH"

        /** Marks the chosen type's button (0 ringtone, 1 notification, 2 alarm, 3 contact). */
        @JvmStatic
        fun setType(activity: RingdroidEditActivity, type: Int) {
            activity.selectedType = type
            with(activity.binding) {
                // Only the button at index type is selected; any other value selects none.
                listOf(btnRingtone, btnNotification, btnAlarm, btnContact).forEachIndexed { i, v -> v.isSelected = i == type }
            }
        }

        /** The chosen type's name is the kind the cut is saved as; saving starts. */
        @JvmStatic
        fun applyType(activity: RingdroidEditActivity) {
            activity.newFileKind = activity.typeName
            activity.requestSave()
        }
    }
}
