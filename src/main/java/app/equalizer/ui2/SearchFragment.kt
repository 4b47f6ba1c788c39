/*
 * The search screen inflates SearchBinding, sets up two lists, and sends query changes and row
 * taps to SearchTextWatcher and SearchHistoryHandler. Results and history arrive through the six
 * jobs that CollectAllJob starts each time the view starts, and they fill the lists below.
 * openHistory is the shared path for a picked result, whether it is opened directly or after the
 * interstitial. When the view goes, the search is cleared and the main screen state is reset.
 */
package app.equalizer.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ContactAdapter
import app.adapter.HistoryAdapter
import app.ui.setOnSingleClickListener
import com.elmeza.volume.booter.equalizer.data.model.entity.History
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.SearchSong

/**
 * The search screen, pushed for SearchSong / SearchPlaylist: the library's songs filtered by the
 * typed text (SearchTextWatcher), and the history of the songs and playlists picked from the
 * results (tables `history`), shown while the query is empty. A picked result is stored in the
 * history after the "inter_detail" interstitial; a history row's clear icon (and the row itself,
 * both reach HistoryAdapter.onItemClick) deletes it.
 */
class SearchFragment : BaseFragment() {
    companion object {
        const val DEFAULT_TAB = 0

        /** A result picked: it goes into the history; a playlist also opens its detail screen. */
        @JvmStatic
        fun openHistory(fragment: SearchFragment, history: History) {
            fragment.searchViewModel.addHistory(history)
            // Only a playlist pick opens a screen; a song pick is just recorded.
            if (history.category == "playlist") {
                // The playlist is found by id among the held results; if none matches, nothing
                // opens, though the history row has still been added.
                fragment.playlists.firstOrNull { it.id == history.id }?.let { fragment.searchViewModel.openPlaylist(it) }
            }
        }
    }

    /**
     * Set in onCreateView; the adapters and listeners below all reach their views through it.
     */
    lateinit var binding: SearchBinding

    /**
     * Both view models are activity-scoped, so their state outlives this view, which is why
     * onDestroyView clears the search.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    val searchViewModel: SearchViewModel by activityViewModels()

    /** Result rows (ContactAdapter's history kind, item_search) and history rows (item_history with its clear icon). */
    val searchAdapter = ContactAdapter(1)
    val historyAdapter = HistoryAdapter(0)

    /** The stored history shown, the shown results and, index-aligned with them, their songs or playlists. */
    val recentItems = ArrayList<History>()
    val searchResults = ArrayList<Any>()
    val songs = ArrayList<Song>()
    val playlists = ArrayList<Playlist>()

    /** The history row being deleted. */
    var selectedPosition = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun view() {
        // Taps on the screen's background stay on it (ClickDispatcher kind 12).
        requireView().setOnClickListener(ClickDispatcher(12))
        // Both lists scroll vertically, which is the LinearLayoutManager default.
        binding.rcvSearch.layoutManager = LinearLayoutManager(requireContext())
        binding.rcvSearch.adapter = searchAdapter
        binding.rcvHistory.layoutManager = LinearLayoutManager(requireContext())
        binding.rcvHistory.adapter = historyAdapter
    }

    override fun callback() {
        binding.svSearchMedia.setOnQueryTextListener(SearchTextWatcher(binding, this))
        // Passing false for submit only empties the field and does not submit an empty query.
        binding.imgDelete.setOnSingleClickListener { binding.svSearchMedia.setQuery("", false) }
        // Both adapters must hold History items, because each tap casts its item before handing it
        // on.
        searchAdapter.onItemClick = { item, position -> SearchHistoryHandler(this, 1)(item as History, position) }
        historyAdapter.onItemClick = { item, position -> SearchHistoryHandler(this, 2)(item as History, position) }
        // Swallow clicks so they don't reach the screens underneath.
        binding.root.setOnClickListener { }
    }

    override fun collector() {
        // CollectAllJob starts the six collectors of the screen's flows each time the view starts.
        viewLifecycleOwner.lifecycleScope.launch {
            // With STARTED, the collectors stop while the screen is hidden and start again on
            // return, so each job receives held values again.
            repeatOnLifecycle(Lifecycle.State.STARTED, CollectAllJob(this@SearchFragment, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /** Searches the library for [text] (collectViewModel's handler of the query). */
    fun searchByQuery(text: String) {
        // The query is stored before searchSongs runs, so the view model already has the new text
        // when the search starts.
        searchViewModel.query.value = text
        searchViewModel.searchSongs()
    }

    /** Shows the songs found (collectPlaylistFlow's handler of the results). */
    suspend fun onSearchItem(items: List<Song>?) {
        // A null result is ignored, and the shown list stays as it was.
        if (items != null) SearchResultHandler(this, 1).emit(SearchSong(items))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next visit starts from a fresh query and result list.
        searchViewModel.clearSearch()
        // Resetting the screen state lets the search screen be pushed again after it closes.
        mainViewModel.onScreenDestroyed()
    }
}
