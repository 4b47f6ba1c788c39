package com.elmeza.volume.booter.equalizer.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.base.ScopedViewModel
import app.equalizer.AddPlaylistCoroutine
import app.equalizer.AddSongToPlaylistCoroutine
import songstate.AddSongState
import app.equalizer.LoadPlaylistSongs
import app.equalizer.RemoveSongFromPlaylist
import app.equalizer.RenamePlaylist
import kotlinx.coroutines.CoroutineScope
import com.elmeza.volume.booter.equalizer.data.model.reponse.ListSongDataResult
import com.elmeza.volume.booter.equalizer.data.model.reponse.PlaylistDataResult
import com.elmeza.volume.booter.equalizer.data.model.reponse.SongDataResult
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.reponse.ListSongState
import app.database.EqualizerDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import library.SongsState
import state.PlaylistListState
import state.SortOrder
import state.ViewMode
import state.ListSongEdit
import state.PlaylistAction
import state.PlaylistActions
import app.widget2.LocalDataRepository

/**
 * Playlist screen state; every playlist and song change runs on the IO dispatcher in
 * viewModelScope.
 */
class PlaylistViewModel(context: Context, val repository: LocalDataRepository) : ScopedViewModel() {
    val playlistRepository = repository.database.playlistDao()
    /**
     * Songs are reached through an EqualizerDao built over the same database that supplies
     * playlistDao.
     */
    @JvmField val songRepository = EqualizerDao(playlistRepository)

    /** The stored playlists, oldest first (PlaylistLoader). */
    val playlists = MutableLiveData<List<Playlist>>()
    /** The stored playlists as ObserveLiveDataCoroutine observes them for the Music tab. */
    @JvmField val playlistState: LiveData<List<Playlist>> = playlists
    /** The stored playlists as a flow (PlaylistFlowCollector3). */
    val playlistsFlow get() = playlists.asFlow()
    /** The outcome of the last playlist insert (AddPlaylistCoroutine). */
    val addPlaylistState = MutableSharedFlow<PlaylistDataResult>(replay = 1)
    /** The outcome of the playlist add in progress, as the Music tab reads it (ProgressCoroutine). */
    val progressFlow get() = addPlaylistState
    /** The outcome of the playlist add, as the add-to-playlist sheet reads it (PlaylistCollector). */
    val group get() = addPlaylistState

    /** The add-to-playlist sheet's names: the playlists (and their song counts) load again after a playlist or a song was added. */
    fun refresh() = loadPlaylists()
    fun loadSongs() = loadPlaylists()
    fun updatePlaylists() = loadPlaylists()

    /** The playlist settings' resets (EmitDefaultSetting). */
    val defaultSettingFlow = MutableSharedFlow<setting.DefaultSetting>()
    /** The outcome of the last playlist delete (PlaylistDeleter). */
    val deleteResult = MutableStateFlow<PlaylistDataResult?>(null)

    val messageEvent = MutableLiveData<Any?>()
    val dialogEvent = MutableLiveData<Any?>()

    private val selectedPlaylistState = MutableStateFlow(null as Playlist?)
    val selectedPlaylist = selectedPlaylistState
    /** The playlist LoadPlaylistEntity read last; null before any. */
    val entityFlow = MutableStateFlow<Playlist?>(null)
    /**
     * Starts at -1, before any position is chosen.
     */
    @JvmField val selectedPositionState = MutableStateFlow(-1)
    val selectedPosition = selectedPositionState
    @JvmField val sortOrderState = MutableStateFlow<PlaylistDataResult>(SortOrder)
    val sortOrder = sortOrderState
    @JvmField val listState = MutableStateFlow<SongDataResult>(PlaylistListState)
    val listFlow = listState
    private val songsState = MutableStateFlow<ListSongDataResult>(SongsState)
    @JvmField val songsFlow = songsState
    private val viewModeState = MutableStateFlow<ListSongDataResult>(ViewMode)
    val viewMode = viewModeState

    /** The edited song lists as the source screen collects them (PlaylistFlowCollector2). */
    val playlistFlow get() = listSongState

    /** Drops the playlist of that id from the loaded list (playlistState) until the next load. */
    fun removeCachePlaylist(id: Long) {
        playlists.value = playlists.value?.filter { it.id != id }
    }

    /** The loaded playlist of that id now counts the edited songs. */
    fun editCachePlaylist(id: Long, songs: List<Song>) {
        playlists.value = playlists.value?.map { if (it.id == id) it.copy(amountSong = songs.size) else it }
    }

    fun deletePlaylist(playlist: Playlist) {
        viewModelScope.launch(Dispatchers.IO) { removePlaylist(playlist) }
    }

    /** The outcome of each song the add screen adds (AddSongToPlaylistCoroutine). */
    val addSongState = MutableSharedFlow<AddSongState>()
    /** The add outcomes as the video picker's add mode reads them (StateFlowCollectJob). */
    val itemsFlow get() = addSongState

    /** Adds the songs, each already carrying its playlist, one after another (AddSongToPlaylistCoroutine). */
    fun addSongsToPlaylist(songs: List<Song>) {
        viewModelScope.launch(Dispatchers.IO) { songs.forEach { AddSongToPlaylistCoroutine(it) } }
    }

    fun addSongToPlaylist(song: Song) {
        viewModelScope.launch(Dispatchers.IO) { storeSong(song) }
    }

    /** Stores a song the playlist detail adds (PlaylistFragmentObserver's name for addSongToPlaylist). */
    fun insertSong(song: Song) = addSongToPlaylist(song)

    /** Stores the song with its playlists (the playlist detail's song rows, SongSelectLambda). */
    fun saveSong(song: Song) = addSongToPlaylist(song)

    /** The row the song is stored as, marked as imported from the device or not. */
    fun toPlaylistSongEntity(song: Song, isImportDevice: Boolean) =
        com.bumptech.glide.c_2.g(song).copy(isImportDevice = isImportDevice)

    /** Stores the playlist (the first start's "my_favorite") through AddPlaylistCoroutine. */
    fun insertPlaylists(playlist: Playlist) {
        viewModelScope.launch(Dispatchers.IO) { AddPlaylistCoroutine(playlist) }
    }

    /** Stores a new empty playlist under this name and reloads the list. */
    fun createPlaylist(name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            AddPlaylistCoroutine(Playlist(0L, name, 0, false))
            fetchPlaylists()
        }
    }

    /** Stores the playlist and reloads the list. */
    fun insert(playlist: Playlist) {
        viewModelScope.launch(Dispatchers.IO) {
            AddPlaylistCoroutine(playlist)
            fetchPlaylists()
        }
    }

    /** Hands [songs] to the viewMode collectors as an edit in [state] (the Dropbox import adds them to the library). */
    fun insertSongs(state: ListSongState, songs: List<Song>) {
        viewModelScope.launch(Dispatchers.IO) { viewModeState.value = ListSongEdit(state, songs) }
    }

    /** The playlist list screen's names: the playlists load again (also after a song result failed). */
    fun getPlaylist() = loadPlaylists()
    fun getSongs() = loadPlaylists()

    /** Publishes the song count of this playlist on selectedPositionState; -1 publishes nothing (PublishPlaylistSongCount). */
    fun requestSongCount(playlistId: Long) {
        viewModelScope.launch(Dispatchers.IO, block = app.equalizer.PublishPlaylistSongCount(playlistId, this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun loadPlaylists() {
        viewModelScope.launch(Dispatchers.IO) { fetchPlaylists() }
    }

    fun clearPlaylists() {
        viewModelScope.launch(Dispatchers.IO) { removeAllPlaylists() }
    }

    fun sortSongs() {
        viewModelScope.launch(Dispatchers.IO) { sortSongList() }
    }

    fun shuffleSongs() {
        viewModelScope.launch(Dispatchers.IO) { shuffleSongList() }
    }

    fun deleteSong(songId: Long) {
        viewModelScope.launch(Dispatchers.IO) { removeSong(songId) }
    }

    fun playSong(songId: Long) {
        // The two-argument call resolves to a different function than this one, so it does not
        // recurse.
        viewModelScope.launch(Dispatchers.IO) { playSong(songId, this@PlaylistViewModel) }
    }

    fun renamePlaylist(song: Song, newName: String) {
        // Passes the song and the new name to updateSongName; no playlist is involved.
        viewModelScope.launch(Dispatchers.IO) { updateSongName(song, newName) }
    }

    /** The songs of the playlist last loaded (LoadPlaylistSongs posts them to dialogEvent). */
    val playlistData get() = dialogEvent

    /** Loads the songs of this playlist into playlistData (LoadPlaylistSongs). */
    fun loadPlaylist(playlistId: Long) {
        viewModelScope.launch(Dispatchers.IO, block = LoadPlaylistSongs(playlistId, this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** After a song of the detail changed or left: the playlists (and their counts) load again. */
    fun saveSongUpdate() = reloadPlaylist()


    /** Reloads the stored playlists, e.g. after one was deleted. */
    fun reloadPlaylist() = loadPlaylists()

    /** Renames the playlist; the outcome goes to sortOrder (RenamePlaylist). */
    fun renamePlaylist(playlist: Playlist, newName: String) {
        viewModelScope.launch(Dispatchers.IO, block = RenamePlaylist(playlist, newName, this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Takes the song off the playlist its playlistId names; the outcome goes to listFlow (RemoveSongFromPlaylist). */
    fun removeSongFromPlaylist(song: Song) {
        viewModelScope.launch(Dispatchers.IO, block = RemoveSongFromPlaylist(false, this, song, null) as suspend CoroutineScope.() -> Unit)
    }

    fun updateSongList(state: ListSongState, listSong: List<Song>) {
        // The list, this ViewModel and the list state are passed in that order, and emission
        // happens on an IO thread.
        viewModelScope.launch(Dispatchers.IO) { emit(listSong, this@PlaylistViewModel, state) }
    }

    /** Edits of the library song list's picks (EmitSongListStateTask); its StateCollector hands them to ResultDispatcher. */
    @JvmField val listSongState = MutableStateFlow<ListSongDataResult>(SongsState)
    val uiState get() = listSongState

    /** The library song list's names for selectedPlaylist, playlistData and listFlow. */
    @JvmField val stateFlow: StateFlow<Playlist?> = selectedPlaylistState
    @JvmField val playlistSongs = dialogEvent
    @JvmField val songDataState = listState

    /** ResultDispatcher's names: each picked song is stored, then the playlists are reloaded (also after the detail's songs loaded into the player). */
    fun addSong(song: Song) = addSongToPlaylist(song)
    fun saveSongs() = loadPlaylists()

    /** The song picker's names: the selected playlist's songs load into playlistLiveData. */
    fun setPlaylistId(playlistId: Long) = loadPlaylist(playlistId)
    @JvmField val playlistLiveData = dialogEvent

    /** Clears the handled edit, so a picker opened later doesn't take it as its own (ResultCollector2). */
    fun resetState() {
        listSongState.value = SongsState
    }

    /** A playlist picked in a playlist list becomes the selected one (ReflectionTypeArgumentLambda). */
    fun onEvent(event: events.PlaylistEvent) {
        if (event.javaClass == events.PlaylistEvent::class.java) selectedPlaylist.value = event.playlist
        playlistEvents.tryEmit(event)
    }
    /** The playlist list's events as they come (FlowCollectorJob). */
    val playlistEvents = MutableSharedFlow<events.PlaylistEvent>(extraBufferCapacity = 16)

    /** The all-songs screen's add (ClickListener): its songs go the way of the picker's picks. */
    fun addSongs(action: PlaylistAction, songs: List<Song>) = when (action) {
        PlaylistAction.ADD -> handleAction(PlaylistActions.AddSongs, songs)
    }

    /** Stores the picked songs in the selected playlist (none without one), then hands the edit to listSongState. */
    fun handleAction(state: ListSongState, songs: List<Song>) {
        val playlist = selectedPlaylist.value
        val picked = if (playlist == null) songs else songs.map {
            it.copy(playlistId = playlist.id, listPlaylist = (it.listPlaylist + playlist.id).toMutableList())
        }
        viewModelScope.launch(Dispatchers.IO) {
            if (playlist != null) picked.forEach { AddSongToPlaylistCoroutine(it) }
            emit(picked, this@PlaylistViewModel, state)
        }
    }
}
