package com.elmeza.volume.booter.equalizer.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import state.SearchFilter
import app.widget2.LocalDataRepository
import app.equalizer.HistoryInserter
import app.equalizer.SearchHistoryByCategory
import com.elmeza.volume.booter.equalizer.data.model.entity.History
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.reponse.HistoryDataResult
import com.elmeza.volume.booter.equalizer.data.model.reponse.HistoryState
import state.DataDeleted
import state.HistoryDataError
import state.HistoryDataSuccess

class SearchViewModel(val repository: LocalDataRepository) : ViewModel() {
    /**
     * Query, results and loading all start as null rather than empty or false, so observers must
     * handle null.
     */
    private val queryState = MutableStateFlow(null as String?)
    val query = queryState
    private val filterState = MutableStateFlow(SearchFilter)
    val filter = filterState
    @JvmField val resultState = MutableStateFlow(null as List<Song>?)
    val results = resultState
    private val loadingState = MutableStateFlow(null as Boolean?)
    val loading = loadingState

    fun searchSongs() {
        // Earlier searches are not cancelled, so results from overlapping calls can arrive out of
        // order.
        viewModelScope.launch(Dispatchers.IO) { performSearch() }
    }

    fun clearSearch() {
        viewModelScope.launch(Dispatchers.IO) { resetSearch() }
    }

    /** The outcome of the last history insert or delete (HistoryDataSuccess / HistoryDataError). */
    val historyState = MutableStateFlow<HistoryDataResult?>(null)

    /** The loaded history of the last searched category (HistorySuccess), or its load error. */
    val historyListState = MutableStateFlow<HistoryState?>(null)

    /** The loaded history as ChannelFlowCollectJob collects it (SearchResultHandler kind 2). */
    val statusFlow = historyListState.filterNotNull()

    /** The search results as collectPlaylistFlow hands them to SearchFragment.onSearchItem. */
    val searchItems get() = results

    /** A playlist picked from the results, to open; null once it has been opened. */
    val playlist = MutableStateFlow<Playlist?>(null)

    /** The history category shown: "song" or "playlist". */
    private var historyCategory = "song"

    /** Library songs whose title contains the query, ignoring case; a null or blank query lists them all. */
    private suspend fun performSearch() {
        loadingState.value = true
        val text = queryState.value?.trim().orEmpty()
        resultState.value = repository.getSongs().filter { text.isEmpty() || it.name.contains(text, ignoreCase = true) }
        loadingState.value = false
    }

    private suspend fun resetSearch() {
        queryState.value = null
        resultState.value = null
    }

    /** Loads the history of a category and remembers it for [loadHistory]. */
    fun searchHistory(category: String) {
        historyCategory = category
        loadHistory()
    }

    /** Reloads the history of the category shown. */
    fun loadHistory() {
        val category = historyCategory
        viewModelScope.launch(Dispatchers.IO) { SearchHistoryByCategory(this@SearchViewModel, category)(this) }
    }

    /** Stores a picked result in the history. */
    fun addHistory(history: History) {
        viewModelScope.launch(Dispatchers.IO) { HistoryInserter(this@SearchViewModel, history)(this) }
    }

    /**
     * Removes a history row (SearchHistoryHandler's call for a history row's click, after it stored
     * the row's position); the outcome arrives as DataDeleted or an error in [historyState].
     */
    fun performSearch(history: History) {
        viewModelScope.launch(Dispatchers.IO) {
            historyState.value = if (repository.deleteHistory(history) > 0) HistoryDataSuccess(DataDeleted, history)
            else HistoryDataError("delete from history failed")
        }
    }

    /** Asks the screen to open a playlist picked from the results. */
    fun openPlaylist(item: Playlist) {
        playlist.value = item
    }

    fun resetPlaylist() {
        playlist.value = null
    }
}
