/*
 * Routes values from SearchFragment's flows into the fragment's adapters, shared lists and views.
 * Each instance is built with a fixed kind, and that kind decides how every emitted value is cast
 * and handled. Values arrive untyped, so a handler attached to a flow of another type throws a
 * ClassCastException on its first emission. Search results rebuild owner.searchResults together
 * with the matching playlists or songs list. History snapshots replace recentItems and the history
 * adapter's items, while history changes patch the adapter in place and then call loadHistory. An
 * opened playlist is forwarded to mainViewModel as a PlaylistDetail, and handleFragment attaches a
 * PlaylistDetailFragment when a collector of another kind receives that value.
 */
package app.equalizer.ui2

import android.text.Html
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.History
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.reponse.Fragment
import com.elmeza.volume.booter.equalizer.data.model.reponse.HistoryDataResult
import com.elmeza.volume.booter.equalizer.data.model.reponse.HistoryState
import app.ui.dpToPx
import state.DataAdded
import state.DataDeleted
import state.HistoryDataError
import state.HistoryDataSuccess
import state.HistoryError
import state.HistorySuccess
import state.PlaylistDetail
import state.SearchPlaylist
import state.SearchSong
import kotlinx.coroutines.flow.FlowCollector

/** Collects SearchFragment's flows by [kind] (0 theme, 1 search results, 2 history, 3 history changes, 4 opened playlist, others playlist navigation). */
class SearchResultHandler(private val owner: SearchFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // theme
            0 -> {
                // Casting to Number and then calling toInt accepts Int or Long emissions, so both
                // 7 and 7L give mode 7. A null or non-numeric value throws here, before any
                // adapter is touched.
                val mode = (value as Number).toInt()
                owner.historyAdapter.setMode(mode)
                when (owner.searchAdapter.mode) {
                    0 -> owner.searchAdapter.themeId = mode
                    else -> owner.searchAdapter.themeId = mode
                }
                // The adapters above take the mode even when the fragment has no context. Only the
                // view styling below is skipped when the context is null.
                owner.context?.let { context ->
                    with(owner.binding) {
                        // Only modes 6 to 10 change views here, and any other mode reaches the
                        // adapters only. Mode 7 is the only one that also recolors the search
                        // field, mic icon and labels.
                        when (mode) {
                            6 -> root.background = ContextCompat.getDrawable(context, R.drawable.bg_gradient_black)
                            7 -> {
                                root.background = ContextCompat.getDrawable(context, R.drawable.bg_gradient_white)
                                clSearch.background = ContextCompat.getDrawable(context, R.drawable.bg_shadow_white_search)
                                imgSearch.setColorFilter(ContextCompat.getColor(context, R.color.gray8E98B1))
                                svSearchMedia.queryHint = Html.fromHtml("<font color=#8E98B1>" + owner.getString(R.string.search) + "</font>", Html.FROM_HTML_MODE_LEGACY)
                                try {
                                    // This reaches the SearchView's inner text field through
                                    // appcompat's search_src_text id. If that view cannot be cast
                                    // to EditText, the failure is logged and the query text keeps
                                    // its default color, while the steps after it still run.
                                    val searchTextView =
                                        svSearchMedia.findViewById<View>(androidx.appcompat.R.id.search_src_text) as EditText
                                    searchTextView.setTextColor(ContextCompat.getColor(context, R.color.black1D1E20))
                                } catch (e: ClassCastException) {
                                    Log.e("Error", "cannot convert search view to edit view")
                                }

                                imgMic.setColorFilter(ContextCompat.getColor(context, R.color.black1D1E20))
                                // The params are changed and then assigned back so the new
                                // constraint applies. The mic ends at the start of clSearch with a
                                // 10dp margin, which dpToPx converts to pixels.
                                val imgMicParams = imgMic.layoutParams as ConstraintLayout.LayoutParams
                                imgMicParams.endToStart = clSearch.id
                                imgMicParams.marginEnd = context.dpToPx(10)
                                imgMic.layoutParams = imgMicParams

                                tvRecentSearched.setTextColor(ContextCompat.getColor(context, R.color.black1D1E20))
                                tvIconSleep.setTextColor(ContextCompat.getColor(context, R.color.black1D1E20))
                            }
                            8 -> root.background =
                                ContextCompat.getDrawable(context, R.drawable.bg_brick)
                            9 -> {
                                root.background = ContextCompat.getDrawable(context, R.drawable.bg_gradient_purple)
                                clSearch.background = ContextCompat.getDrawable(context, R.drawable.bg_tab_layout_gradient)
                            }
                            10 -> root.background = ContextCompat.getDrawable(context, R.drawable.bg_blue)
                        }
                    }
                }
            }
            // search results
            1 -> handleFragment(value as Fragment)
            // history
            2 -> when (val data = value as HistoryState) {
                is HistorySuccess -> {
                    // recentItems and the adapter's items are both replaced with the same
                    // snapshot. Because the whole list may change, a full notifyDataSetChanged is
                    // used.
                    owner.recentItems.clear()
                    owner.recentItems.addAll(data.listFile)
                    with(owner.historyAdapter) {
                        items.clear()
                        items.addAll(owner.recentItems)
                        notifyDataSetChanged()
                    }
                }
                is HistoryError ->
                    Log.e("Error", "load history failed: ${data.exception}")
                else -> {}
            }
            // history changes
            3 -> when (val data = value as HistoryDataResult) {
                is HistoryDataSuccess -> {
                    // New history is appended, so its index is the old size: with 3 items the new
                    // row lands at index 3, which is items.size - 1 after the add.
                    if (data.dataState is DataAdded) {
                        owner.searchResults.add(data.history)
                        with(owner.historyAdapter) {
                            items.add(data.history)
                            notifyItemInserted(items.size - 1)
                        }
                        owner.searchViewModel.loadHistory()
                    } else if (data.dataState is DataDeleted) {
                        owner.searchResults.remove(data.history)
                        // Removal relies on selectedPosition being the adapter index of the
                        // deleted row. A position outside 0 until items.size makes removeAt throw.
                        val pos = owner.selectedPosition
                        with(owner.historyAdapter) {
                            if (items.isEmpty()) {
                                items.addAll(emptyList())
                                notifyDataSetChanged()
                            } else {
                                items.removeAt(pos)
                                notifyItemRemoved(pos)
                                // Rows after the removed one are rebound so that they pick up
                                // their shifted positions. For example, removing position 1 from 4
                                // items leaves 3 items and rebinds the range starting at 1 with
                                // count 3.
                                notifyItemRangeChanged(pos, items.size)
                            }
                        }
                        owner.searchViewModel.loadHistory()
                    }
                }
                is HistoryDataError -> owner.searchViewModel.loadHistory()
                else -> {}
            }
            // opened playlist
            4 -> {
                // A null emission is ignored. resetPlaylist is called only after a non-null
                // playlist has been sent to mainViewModel.
                val playlist = value as Playlist?
                playlist?.let {
                    owner.mainViewModel.setFragment(PlaylistDetail(it))
                    owner.searchViewModel.resetPlaylist()
                }
            }
            else -> handleFragment(value as Fragment)
        }
    }

    /** Kind 1 fills the search results; other kinds open the playlist detail screen. */
    fun handleFragment(fragment: Fragment) {
        // emit calls this for kind 1 and for every kind above 4, so the same PlaylistDetail value
        // does nothing under kind 1.
        when (kind) {
            1 -> {
                when (fragment) {
                    is SearchPlaylist -> {
                        // searchResults and playlists are cleared and filled from the same list in
                        // the same order. That keeps index i of searchResults pointing at
                        // playlists[i].
                        owner.searchViewModel.searchHistory("playlist")
                        owner.searchResults.clear()
                        owner.playlists.clear()
                        val playlists = fragment.list
                        // Each playlist becomes a History row whose detail is its song count as
                        // text. For example, amountSong 12 gives detail "12".
                        owner.searchResults.addAll(playlists.map {
                            History(
                                id = it.id,
                                name = it.name,
                                detail = "${it.amountSong}",
                                category = "playlist"
                            )
                        })
                        owner.playlists.addAll(playlists)
                        owner.searchAdapter.updateItems(owner.searchResults)
                    }
                    is SearchSong -> {
                        owner.searchViewModel.searchHistory("song")
                        owner.searchResults.clear()
                        owner.songs.clear()
                        val songs = fragment.list
                        // Songs are mirrored the same way into searchResults and songs, with the
                        // artist as the detail.
                        owner.searchResults.addAll(songs.map {
                            History(
                                id = it.id,
                                name = it.name,
                                detail = it.artist,
                                category = "song"
                            )
                        })
                        owner.songs.addAll(songs)
                        owner.searchAdapter.updateItems(owner.searchResults)
                    }
                    else -> {}
                }
            }
            else -> when (fragment) {
                is PlaylistDetail -> {
                    // The new fragment gets an empty arguments bundle, so no playlist data is
                    // passed through it.
                    val playlistFragment = PlaylistDetailFragment().apply {
                        arguments = bundleOf()
                    }
                    owner.addFragment(owner.binding.fragmentHost, playlistFragment)
                }
                else -> {}
            }
        }
    }
}
