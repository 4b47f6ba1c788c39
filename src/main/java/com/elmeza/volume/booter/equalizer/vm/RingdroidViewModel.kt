package com.elmeza.volume.booter.equalizer.vm

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import android.net.Uri
import android.os.Environment
import app.callbacks.ProgressListener
import app.equalizer.EmitEmptyStringTask
import app.equalizer.EmitRingdroidEventTask
import app.equalizer.EmitRingdroidStateTask
import app.equalizer.LoadContactsJob
import app.equalizer.LoadSoundFileJob
import app.equalizer.RingtoneSaver
import com.elmeza.volume.booter.equalizer.data.model.reponse.FileLoad
import com.elmeza.volume.booter.equalizer.data.model.reponse.RingtoneMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import state.RingdroidEvent
import state.RingdroidState
import state.RingtoneLoading
import java.io.File
import state.RingdroidProgress
import state.RingtoneState
import common.EmptyLists

/**
 * Ringtone editing state; both preparing and saving run on the IO dispatcher in viewModelScope.
 */
class RingdroidViewModel(val context: Context) : ViewModel() {
    private val ringtoneState = MutableStateFlow(RingtoneState)
    val ringtoneFlow = ringtoneState
    private val titleState = MutableStateFlow("")
    val titleFlow = titleState
    private val progressState = MutableStateFlow(RingdroidProgress)
    val progressFlow = progressState
    private val errorState = MutableStateFlow(null as String?)
    val errorFlow = errorState
    private val statusState = MutableStateFlow(EmptyLists)
    val statusFlow = statusState

    fun startRingdroid() {
        viewModelScope.launch(Dispatchers.IO) { prepareRingdroid() }
    }

    /**
     * Title and extension are passed through unchanged; a second call while one is still writing
     * runs concurrently.
     */
    fun saveRingtone(title: CharSequence, extension: String) {
        viewModelScope.launch(Dispatchers.IO) { writeRingtone(title, extension) }
    }

    /** The file load result (FileLoadError / FileLoadSuccess); RingdroidEvent once handled. */
    @JvmField
    val events = MutableStateFlow<FileLoad>(RingdroidEvent)
    val loadingState: Flow<FileLoad> = events

    /** The path the trimmed audio is to be written to; empty when there is nothing to write. */
    @JvmField
    val text = MutableStateFlow("")
    val playbackState: Flow<String> = text

    /** The save result (a RingtoneMode); RingdroidState once handled. */
    @JvmField
    val state = MutableStateFlow<Any>(RingdroidState)
    val ringtoneEvents = state
    val markerState: Flow<RingtoneMode> = state.filterIsInstance()

    /** The contacts read for the contact picker. */
    @JvmField
    val ringtones = statusState
    val contactEvents = statusState

    /** The saved ringtone a contact is to get. */
    val ringtoneUri = MutableStateFlow<Uri?>(null)

    private fun run(task: Any) {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = task as suspend CoroutineScope.() -> Unit)
    }

    private suspend fun prepareRingdroid() {
        events.value = RingdroidEvent
        text.value = ""
        state.value = RingdroidState
    }

    /** The output file is named after the title in the app's ringtone folder. */
    private suspend fun writeRingtone(title: CharSequence, extension: String) {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_RINGTONES) ?: File(context.filesDir, "ringtones")
        dir.mkdirs()
        val name = title.toString().replace(Regex("[^\\p{L}\\p{N} _-]"), "").ifBlank { "ringtone" }
        text.value = File(dir, "$name.$extension").absolutePath
    }

    fun loadSoundFile(file: File, listener: ProgressListener) {
        viewModelScope.launch(Dispatchers.IO) { LoadSoundFileJob(file, listener, this@RingdroidViewModel).invoke(this) }
    }

    fun emitEmptyEvent() = run(EmitRingdroidEventTask(this, null))

    fun clearSavePath() = run(EmitEmptyStringTask(this, null))

    fun dismiss() = run(EmitRingdroidStateTask(this, null))

    fun save(title: CharSequence, extension: String) = saveRingtone(title, extension)

    /** Registers the written file with the media store as the given kind ("RINGTONES", ...). */
    fun saveRingtone(title: CharSequence, path: String, duration: Int, kind: String) {
        state.value = RingtoneLoading
        viewModelScope.launch(Dispatchers.IO) { RingtoneSaver(path, this@RingdroidViewModel, title, duration, kind).invoke(this) }
    }

    fun contactRingtone(uri: Uri?) {
        ringtoneUri.value = uri
    }

    /** The contact picker's name for [loadContacts]: ViewStateCollector reads the contacts again after each shown list. */
    fun loadAudios() = loadContacts()

    fun loadContacts() {
        viewModelScope.launch(Dispatchers.IO) { LoadContactsJob(this@RingdroidViewModel).invoke(this) }
    }
}
