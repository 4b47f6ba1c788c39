package com.elmeza.volume.booter.equalizer.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import state.SearchFilter
import app.widget2.LocalDataRepository

class SearchViewModel(private val repository: LocalDataRepository) : ViewModel() {
    /**
     * Query, results and loading all start as null rather than empty or false, so observers must
     * handle null.
     */
    private val queryState = MutableStateFlow(null as String?)
    val query = queryState
    private val filterState = MutableStateFlow(SearchFilter)
    val filter = filterState
    private val resultState = MutableStateFlow(null as List<Song>?)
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
}
