package com.elmeza.volume.booter.equalizer.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.base.ScopedViewModel
import com.elmeza.volume.booter.equalizer.data.model.reponse.MusicCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.widget2.LocalDataRepository
import app.widget2.loadSource
import app.equalizer.LoadSourceJob
import app.equalizer.SpotifyAppLoader
import com.elmeza.volume.booter.equalizer.data.model.entity.AppInstalled

/**
 * Audio source selection; loading runs on the IO dispatcher in viewModelScope.
 */
class SourcePlayingViewModel(val context: Context, val repository: LocalDataRepository) : ScopedViewModel() {
    private val sourcesState = MutableStateFlow(ArrayList<Any?>())
    val sources = sourcesState
    /**
     * Starts at -1, before any source is chosen.
     */
    private val selectedIndexState = MutableStateFlow(-1)
    val selectedIndex = selectedIndexState
    /** The Volume tab's name for [selectedIndex]: the player's audio session it is handed. */
    val sourcePlayingFlow get() = selectedIndex
    private val playingState = MutableStateFlow(false)
    val playing = playingState
    /**
     * With no type argument this infers MutableStateFlow<Nothing?>, so null is the only value it
     * can hold.
     */
    private val selectedSourceState = MutableStateFlow(null)
    val selectedSource = selectedSourceState
    val playerState = repository.volumeLevelFlow

    /**
     * The chosen music category; null clears it.
     */
    @JvmField val musicCategory = MutableLiveData<MusicCategory?>()

    /** An enabled flag (EmitFlagTask) and a volume level (EmitVolumeLevelTask); nothing launches either task yet. */
    @JvmField val enabledState = MutableLiveData<Boolean>()
    @JvmField val volumeLevel = MutableLiveData<Int>()

    /** The speed button the editing sheet last chose (1, 2, 4 or 6); 0 before any. */
    val buttonSpeedUp = MutableStateFlow(0)

    /** The kind of source now playing ("LOCAL" for the library's own files). */
    val source = MutableStateFlow<String?>(null)

    /** Also stores it as the playing source (SOURCE_PLAYING). */
    fun setSource(source: String) {
        this.source.value = source
        viewModelScope.launch(Dispatchers.IO, block = LoadSourceJob(this, source))
    }

    /** The installed partner music apps (SpotifyAppLoader). */
    val installedApps = MutableLiveData<List<AppInstalled>>()

    /** [installedApps] as the partner tab collects it (collectSourcePlayingState). */
    val stateFlow get() = installedApps.asFlow()

    fun loadInstalledApps() {
        viewModelScope.launch(Dispatchers.IO) { SpotifyAppLoader(this@SourcePlayingViewModel)() }
    }

    /** The source the player plays from (PlayerState.currentSource); null while none is known. */
    val playingSource = MutableStateFlow<String?>(null)

    /** The playlist detail's names for setSource and setPlayingSource (VolumeScreenHandler kind 4). */
    fun setSourceType(source: String) = setSource(source)
    fun setPlaylist(source: String?) = setPlayingSource(source)

    fun setPlayingSource(source: String?) {
        playingSource.value = source
    }

    fun setButtonSpeedUp(level: Int) {
        buttonSpeedUp.value = level
    }

    /** Null clears the choice back to -1, before any source is chosen. */
    fun selectSource(sourceIndex: Int?) {
        viewModelScope.launch(Dispatchers.IO) { loadSource(sourceIndex ?: -1) }
    }

    /**
     * A null category is passed on unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadCategory(category: MusicCategory?) {
        viewModelScope.launch(block = app.equalizer.EmitMusicCategoryTask(this, category, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    fun loadPackageSource(packageName: String) {
        viewModelScope.launch(Dispatchers.IO) { openPackageSource(packageName) }
    }

    /**
     * Publishes the chosen source on selectedIndex; the volume screen passes the player's audio
     * session here.
     */
    private fun loadSource(sourceIndex: Int) {
        selectedIndexState.value = sourceIndex
    }

    /**
     * Stores the package as the playing source (SOURCE_PLAYING).
     */
    private suspend fun openPackageSource(packageName: String) {
        LoadSourceJob(this, packageName)(viewModelScope)
    }
}
