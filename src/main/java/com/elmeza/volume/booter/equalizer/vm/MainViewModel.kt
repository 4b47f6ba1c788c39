package com.elmeza.volume.booter.equalizer.vm

import android.content.Context
import android.net.Uri
import androidx.lifecycle.asFlow
import action.ItemAction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.ScopedViewModel
import app.equalizer.ApplyFlagJob
import app.equalizer.SaveShuffleStateJob
import app.player.ShuffleState
import kotlinx.coroutines.channels.Channel
import com.elmeza.volume.booter.equalizer.data.model.entity.Folder
import com.elmeza.volume.booter.equalizer.data.model.entity.FolderEntity
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.entity.Video
import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItemList
import com.elmeza.volume.booter.equalizer.data.model.reponse.Fragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import state.PlaybackEvent
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.settings.AppPreferences
import event.OtherSettingEvent
import event.PrimarySettingEvent
import event.SecondarySettingEvent
import event.SettingEvent
import event.TertiarySettingEvent
import state.FragmentsState
import state.AllPlaylists
import state.SettingsState
import state.SleepTimerState
import state.SearchSong
import state.SongSorted
import app.widget2.LocalDataRepository
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService

/**
 * Main-screen state; each setter persists on the IO dispatcher, so a read right after a call may
 * still see the old value.
 */
class MainViewModel(val context: Context, val repository: LocalDataRepository, @JvmField val preference: AppPreferences) : ScopedViewModel() {
    val libraryState = repository.themeIdFlow
    val favoritesState = repository.isInstallFirstFlow
    /** The stored theme, as MainCallback mode 5 reads it (MainJFlowCollector). */
    val recentState = repository.themeIdFlow
    /** The stored 3D switch (M3D), off while none is stored, as the editing sheet shows it. */
    val screenState = repository.m3DFlow.map { it == true }
    /** The editing switch as the editing sheet last set it: its effect on (enabled) and in use (active). */
    val editingEnabled = MutableStateFlow(true)
    val editingActive = MutableStateFlow(true)

    fun setEnabled(enabled: Boolean) {
        editingEnabled.value = enabled
    }

    fun setActive(active: Boolean) {
        editingActive.value = active
    }
    val loadingEvent = MutableLiveData<Any?>()
    val errorEvent = MutableLiveData<Any?>()
    val messageEvent = MutableLiveData<Any?>()
    val songsLiveData = MutableLiveData<ArrayList<Song>>()
    val videosLiveData = MutableLiveData<ArrayList<Video?>>()
    /** The songs imported from the device, newest first (LoadImportedSongsTask). */
    @JvmField val importedSongs = MutableLiveData<ArrayList<Song>>()
    @Suppress("UNCHECKED_CAST")
    fun loadImportedSongs() {
        viewModelScope.launch(Dispatchers.IO, block = app.equalizer.LoadImportedSongsTask(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
    /**
     * The stored volume preset (VOLUME_LEVEL), -1 while none is stored.
     */
    val volumeChanged = MutableLiveData<Int>().also { live ->
        viewModelScope.launch { repository.volumeLevelFlow.collect { live.postValue(it ?: -1) } }
    }
    /**
     * These two values are read from preferences once, at construction.
     */
    @JvmField val savedOption = MutableLiveData(preference.getVideoSortType())
    val savedSetting = MutableLiveData(preference.getShuffleState())
    /** The stored repeat mode (savedOption) and shuffle state (savedSetting), as the now-playing screen observes them. */
    val playingState get() = savedOption
    val songState get() = savedSetting

    private val fragmentsState = MutableStateFlow<Fragment>(FragmentsState)
    val fragmentsFlow = fragmentsState
    /** The all-songs screen's name for fragmentsFlow (MainStateCollector). */
    val mainState get() = fragmentsFlow

    // Created but never read.
    private val pendingFragmentsState = MutableStateFlow(FragmentsState)

    /**
     * The query starts as an empty string.
     */
    val searchFlow = MutableStateFlow("")

    /** The query as SearchFragment's collectViewModel reads it. */
    val flow: kotlinx.coroutines.flow.Flow<String> get() = searchFlow

    private val loadingState = MutableStateFlow(false)
    val loadingFlow = loadingState

    fun selectFragment(fragment: Fragment) {
        viewModelScope.launch(Dispatchers.IO) { showFragment(fragment) }
    }

    /** The widget style last picked on the customize screen (SeeAllFragment); null until one is. */
    val selectedWidget = MutableStateFlow<WidgetItemList?>(null)

    fun selectWidget(item: WidgetItemList) {
        selectedWidget.value = item
    }

    /** Opens the screen of a state (MainActivity's mini-player and navigator). */
    fun handleEvent(fragment: Fragment) = selectFragment(fragment)

    fun navigate(fragment: Fragment) = selectFragment(fragment)

    /** The bound player service the main seek bar follows; MainActivity sets it once bound. */
    var playerService: VolumeBoosterService? = null

    /** The main seek bar follows the player while a track is prepared. */
    val isSeekBarSyncEnabled: Boolean
        get() = playerService?.isPrepared == true

    /** The played track's length and position, in ms; only while [isSeekBarSyncEnabled]. */
    fun levelController(): LevelController = LevelController(playerService!!.player)

    /** A pushed screen has gone: the screen state is back to none, so the screen can be pushed again. */
    fun onScreenDestroyed() = selectFragment(FragmentsState)

    fun loadData() {
        viewModelScope.launch(Dispatchers.IO) { loadMainData() }
    }

    fun refreshLibrary() {
        viewModelScope.launch(Dispatchers.IO) { reloadLibrary() }
    }

    fun addSongs(songs: ArrayList<Song>) {
        // The inner call passes this ViewModel as a second argument, so it resolves to a different
        // function and does not recurse.
        viewModelScope.launch(Dispatchers.IO) { addSongs(songs, this@MainViewModel) }
    }

    /**
     * Each toggle launches its own coroutine, so rapid calls may finish out of order.
     */
    fun setEqualizerEnabled(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { saveEqualizerEnabled(enabled) }
    }

    fun setBassEnabled(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { saveBassEnabled(enabled) }
    }

    fun setVirtualizerEnabled(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { saveVirtualizerEnabled(enabled) }
    }

    fun setLoudnessEnabled(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { saveLoudnessEnabled(enabled) }
    }

    /** The song the add-to-playlist sheet adds (the now-playing menu sets it; PlaylistResultCollector mode 3). */
    val playlistState = MutableStateFlow<Song?>(null)

    /** Songs the sheet adds together when it has no single song (mode 4); nothing here sends a list yet. */
    val songsState = kotlinx.coroutines.flow.MutableSharedFlow<ArrayList<Song>>()

    /** The outcome of each song the sheet stores (saveSong; mode 5). */
    @JvmField val uiState = kotlinx.coroutines.flow.MutableSharedFlow<result.AddedSongDataResult>()

    /** The sheet's summary line (TimerFlowCollector); nothing here sets it, so it stays empty. */
    val timerFlow: Flow<String> = MutableStateFlow("")

    /** Stores the picked song under the playlist its playlistId names (the sheet's pick) and tells uiState. */
    fun saveSong(song: Song) {
        viewModelScope.launch(Dispatchers.IO) {
            val stored = repository.addSongToPlaylist(song) != -1
            uiState.emit(if (stored) result.AddedSongDataSuccess(song) else result.AddedSongDataError("add song failed"))
        }
    }

    /** The chosen source's package key (SOURCE_PLAYING); empty before any choice. */
    val eventFlow = repository.sourcePlayingFlow.map { it ?: "" }.distinctUntilChanged()

    /** The stored theme (THEME_ID). */
    val themeId = repository.themeIdFlow

    /** The folders screen's folders, grouped from the songs it was opened with (MainViewModelCollector2). */
    val folders = MutableStateFlow<List<Folder>>(emptyList())

    /** The search query as EmitStringValueTask publishes it. */
    @JvmField val query: MutableStateFlow<String> = searchFlow

    /** Now-playing's song events (SongPlayingEventCollector); PlaybackEvent while none is pending (EmitPlaybackEventTask). */
    @JvmField val events = MutableStateFlow<Fragment>(PlaybackEvent)

    /** The stored theme, as the Effects tab's theme collector (ThemeStateCollector) and EqualizerFragment2's MainStateCollector4 read it. */
    val stateFlow get() = themeId

    /** The effects switch as last stored (AppPreferences' power); the Effects tab shows it (PowerThemeCollector). */
    val soundEffectState = MutableStateFlow(preference.isPowerOn())

    /** The editor's name for [themeId]. */
    val themeFlow get() = themeId

    /** The stored theme, as the Volume tab's MainViewModelCollector and the Music tab's SettingsFlowCollector read it. */
    val playingSource get() = themeId

    /** A preset picked for the Equalizer tab to show; null once it was shown. */
    val pickedEqualizer = MutableStateFlow<com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer?>(null)

    fun setPickedEqualizer(equalizer: com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer?) {
        pickedEqualizer.value = equalizer
    }

    /** Stores the 3D switch (M3D, ApplyFlagJob). */
    /** The 3D switch's names (SwitchCheckedListener): the 3D flag, the premium offer asked for, and the offer shown. */
    fun setSound3DEnabled(enabled: Boolean) = set3DSoundEnabled(enabled)
    val showPremiumDialog = MutableStateFlow(false)
    fun setShowPremiumDialog(show: Boolean) {
        showPremiumDialog.value = show
    }
    fun setPremiumDialogState(dialogState: state.PremiumDialogState) = showDialog(dialogState)

    fun set3DSoundEnabled(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO, block = ApplyFlagJob(this, enabled))
    }

    /** The effects switch: stores the bass, virtualizer and loudness flags together. */
    fun setSoundEffectDisabled(isDisabled: Boolean) {
        setBassEnabled(!isDisabled)
        setVirtualizerEnabled(!isDisabled)
        setLoudnessEnabled(!isDisabled)
    }

    /** Opens a dialog screen, such as the premium offer, as a state of fragmentsFlow. */
    fun showDialog(state: Fragment) = selectFragment(state)

    /** Opens a screen or dialog as a state of fragmentsFlow (the preset list's name for it). */
    fun sendEvent(state: Fragment) = selectFragment(state)

    /** Set when a VIP-only choice was refused, such as a VIP equalizer preset. */
    val premiumRequired = MutableStateFlow(false)

    fun setPremiumRequired(required: Boolean) {
        premiumRequired.value = required
    }
    /** Opens the screen an event asks for (e.g. VipRequiredEvent) as a state of fragmentsFlow. */
    fun onEvent(state: Fragment) = selectFragment(state)

    /**
     * A settings row's event (ActionLambda): the theme screen, the sleep timer, or the how-to guide;
     * the privacy row has no screen.
     */
    fun dispatch(event: SettingEvent) {
        when (event) {
            PrimarySettingEvent -> selectFragment(SettingsState)
            SecondarySettingEvent -> selectFragment(SleepTimerState)
            TertiarySettingEvent -> selectFragment(event)
            OtherSettingEvent -> Unit
        }
    }

    /** An open folder given as ItemAction stores its changes, as the folders screen's back does; other actions go to the shell. */
    fun onAction(action: Fragment) {
        val item = (action as? ItemAction)?.item
        if (item is Folder) update(item) else if (action !is ItemAction) selectFragment(action)
    }

    /** The library's songs as a flow: each list the media scan posts. */
    val songs = songsLiveData.asFlow()

    /** The library's songs as the add screen follows them (AddActivityEmitter); null until a list is posted. */
    val state: StateFlow<List<Song>?> = songs.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /** Rescans the device's library (MediaLibraryScanner). */
    fun refresh() = refreshLibrary()

    /** Opens a screen as a state of fragmentsFlow. */
    fun updateState(state: Fragment) = selectFragment(state)

    /** Opens a screen as a state of fragmentsFlow (now-playing's FragmentAction). */
    fun dispatch(state: Fragment) = selectFragment(state)

    /** Opens the search screen with no results yet. */
    fun openSearch() = selectFragment(SearchSong(emptyList()))

    /** Opens now-playing on a SongPlaying state (MultiLambda's play kind). */
    fun play(state: Fragment) = selectFragment(state)

    /** Pushes the screen of the given state (SearchFragment opens a playlist's detail this way). */
    fun setFragment(fragment: Fragment) = selectFragment(fragment)

    /** The playlist detail's name for selectFragment (PlaylistActionRunnable). */
    fun send(fragment: Fragment) = selectFragment(fragment)

    /** Whether a screen has started its songs playing (the playlist detail's play, VolumeScreenHandler kind 0). */
    val playing = MutableStateFlow(false)
    /** [playing] as the contact picker's collectFlow (FlowCollector.kt) reads it. */
    val playState get() = playing

    fun setPlaying(isPlaying: Boolean) {
        playing.value = isPlaying
    }

    /** Opens the list of every stored playlist. */
    fun openAllPlaylists() = selectFragment(AllPlaylists)

    /** Opens the list of every stored song. */
    fun openAllSongs() {
        viewModelScope.launch(Dispatchers.IO) { showFragment(SongSorted(repository.getSongs().sortedBy { it.name })) }
    }

    fun renameSong(song: Song, name: String) {
        viewModelScope.launch(Dispatchers.IO) { saveSongName(song, name) }
    }

    fun deleteSong(song: Song) {
        viewModelScope.launch(Dispatchers.IO) { removeSong(song) }
    }

    /** Copies the picked file into the app's files and adds it to the library as an imported song. */
    fun importSong(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) { copySong(uri) }
    }

    /** Stores the folder's row (path, song count, liked) in the `folder` table. */
    fun update(folder: Folder) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.database.folderDao().insertFolder(FolderEntity(folder.path, folder.amountSong, folder.isLike))
        }
    }

    /** The preferences the playback jobs store the shuffle and repeat modes in. */
    val appPreferences: AppPreferences get() = preference

    /** Each stored shuffle state, as read back from the preferences; the latest one is kept. */
    val shuffleEvents = Channel<ShuffleState>(Channel.CONFLATED)

    /** Stores the shuffle switch where the player service reads it (SaveShuffleStateJob). */
    fun setShuffle(isShuffle: Boolean) {
        viewModelScope.launch(Dispatchers.IO, block = SaveShuffleStateJob(this, isShuffle))
    }

    /** Called when the now-playing screen's view goes; no ringtone job runs in this view model, so nothing is cancelled. */
    fun clearRingtoneJobs() {}

    /** The speaker sheet's 3D switch; SpeakerSheetFragment redraws its speakers on each value. */
    val speaker3DState = MutableStateFlow(false)

    fun setSpeaker3DState(enabled: Boolean) {
        speaker3DState.value = enabled
    }

    /** Set by a speaker tap on the sheet while 3D sound is on. */
    val speakerState = MutableStateFlow(false)

    fun setSpeakerState(enabled: Boolean) {
        speakerState.value = enabled
    }

    /** True closes the speaker sheet (ThemeStyler kind 4), which clears it again. */
    val shouldDismiss = MutableStateFlow(false)

    fun setShouldDismiss(dismiss: Boolean) {
        shouldDismiss.value = dismiss
    }
}
