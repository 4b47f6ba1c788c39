/*
 * Turns values emitted by flows into changes on a PlaylistFragment. The mode fixed at construction
 * decides how each value is read: as a color mode, a request to open a child screen, a playlist's
 * song count, a playlist result or a song result. Every branch casts the value to the type its
 * mode expects, so a collector built with the wrong mode fails on its first emission. The
 * fragment's listAllPlaylist and its adapter are updated side by side, and selectedIndex and
 * selectedPosition carry the row being changed from one call to the next.
 */
package app.equalizer.ui2

import android.content.Context
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.adapter.PlaylistAdapter
import app.binding.ToolbarBinding
import app.utils.newBundle
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.reponse.Fragment
import com.elmeza.volume.booter.equalizer.data.model.reponse.PlaylistDataResult
import com.elmeza.volume.booter.equalizer.data.model.reponse.SongDataResult
import kotlinx.coroutines.flow.FlowCollector
import state.DataAdded
import state.DataDeleted
import state.DataUpdated
import state.PlaylistDataError
import state.PlaylistDataSuccess
import state.PlaylistDetail
import state.SearchPlaylist
import state.SongDataError
import state.SongDataSuccess
import java.util.ArrayList

/**
 * mode: 0 - chế độ màu, 1 - mở màn hình con, 2 - số bài hát của playlist,
 * 3 - kết quả playlist, còn lại - kết quả bài hát.
 */
class ListResultCollector(val fragment: PlaylistFragment, val mode: Int) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        when (mode) {
            // Modes 0 and 2 both hand the integer to onIntEmitted, which checks mode again to tell
            // a color mode from a song count.
            0 -> onIntEmitted(value as Int)
            1 -> {
                // Fragment results other than SearchPlaylist and PlaylistDetail pass through with
                // no effect; a fresh child fragment with a new bundle is built on every matching
                // emission.
                val fragmentResult = value as Fragment
                if (fragmentResult is SearchPlaylist) {
                    val searchFragment = SearchFragment()
                    searchFragment.arguments = newBundle()
                    val binding = fragment.binding
                    val fragmentHost = binding.fragmentHost
                    // fragmentHost is cast to FrameLayout, so a host view of any other type throws
                    // ClassCastException here.
                    val host = fragmentHost as FrameLayout
                    fragment.addFragment(host, searchFragment)
                } else if (fragmentResult is PlaylistDetail) {
                    val historyFragment = HistoryFragment()
                    historyFragment.arguments = newBundle()
                    val binding = fragment.binding
                    val fragmentHost = binding.fragmentHost
                    val host = fragmentHost as FrameLayout
                    fragment.addFragment(host, historyFragment)
                }
            }
            3 -> {
                val result = value as PlaylistDataResult
                // On an error the playlists are requested again from the view model; the list and
                // adapter stay as they are.
                if (result is PlaylistDataError) {
                    fragment.mainViewModel.getPlaylist()
                } else if (result is PlaylistDataSuccess) {
                    val state = result.state
                    val isAdded = state is DataAdded
                    val playlists: ArrayList<Playlist> = fragment.listAllPlaylist
                    val playlist = result.playlist
                    val adapter: PlaylistAdapter = fragment.adapter
                    if (isAdded) {
                        // The backing list takes the playlist on every add, while the adapter
                        // takes it only if no equal item is already there, so a repeated emission
                        // grows listAllPlaylist but not the adapter.
                        playlists.add(playlist)
                        val items = adapter.items
                        if (!items.contains(playlist)) {
                            items.add(playlist)
                            // The index passed is the inserted item's, the last one.
                            adapter.notifyItemInserted(items.size - 1)
                        }
                        val binding = fragment.binding
                        // Scrolls to the position equal to the list size after the add: with four
                        // playlists now stored, position 4.
                        binding.rvPlaylist.smoothScrollToPosition(playlists.size)
                    } else {
                        if (state is DataUpdated) {
                            // The adapter row at the fragment's selectedIndex is replaced first,
                            // and only then are the playlists reloaded.
                            adapter.updateItem(fragment.selectedIndex, playlist)
                            fragment.mainViewModel.getPlaylist()
                        } else {
                            if (state is DataDeleted) {
                                // The backing list and the adapter are indexed one apart here:
                                // with selectedIndex 3, list entry 2 and adapter row 3 are
                                // removed. A selectedIndex of 0 makes removeAt throw
                                // IndexOutOfBoundsException.
                                playlists.removeAt(fragment.selectedIndex - 1)
                                adapter.removeItem(fragment.selectedIndex)
                            }
                        }
                    }
                }
            }
            2 -> onIntEmitted(value as Int)
            else -> {
                val result = value as SongDataResult
                if (result is SongDataError) {
                    // On an error the songs are requested again; no playlist row changes.
                    fragment.mainViewModel.getSongs()
                } else if (result is SongDataSuccess) {
                    val success = result
                    val state = success.state
                    val isAdded = state is DataAdded
                    val playlists: ArrayList<Playlist> = fragment.listAllPlaylist
                    val song = success.song
                    // Both branches scan listAllPlaylist for the first playlist whose id equals
                    // the song's playlistId and stop there; with no match nothing changes.
                    var i = 0
                    val size = playlists.size
                    if (isAdded) {
                        while (i < size) {
                            if (playlists.get(i).id == song.playlistId) {
                                // The added song's count is not computed here. The count is
                                // requested and the row index is stored in selectedPosition, so
                                // that onIntEmitted in a mode 2 collector knows which row the
                                // answer belongs to.
                                fragment.mainViewModel.requestSongCount(playlists.get(i).id)
                                fragment.selectedPosition = i
                                break
                            }
                            i++
                        }
                    } else if (state is DataDeleted) {
                        while (i < size) {
                            if (playlists.get(i).id == song.playlistId) {
                                val playlist = playlists.get(i)
                                // Deletion lowers the count locally by one and redraws row i, with
                                // no request to the view model. Here the same index i addresses
                                // both the list and the adapter.
                                playlist.amountSong--
                                val item = playlists.get(i)
                                fragment.adapter.updateItem(i, item)
                                break
                            }
                            i++
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the integer by mode. Mode 0 treats it as a color mode; every other mode treats it as
     * the song count for the row in selectedPosition. emit calls this only for modes 0 and 2.
     */
    suspend fun onIntEmitted(value: Int) {
        when (mode) {
            0 -> {
                // colorMode is stored before the context check, so it is kept and handed to the
                // adapter even when the fragment has no context and no view changes.
                fragment.colorMode = value
                val binding = fragment.binding
                val context: Context? = fragment.context
                if (context != null) {
                    // Modes 1, 7 and 9 swap the add icon's drawable. Modes 2 to 5 and 10 tint it
                    // with a color filter. Modes 6 to 10 replace the root background, and mode 7
                    // also sets the title text and menu icon to black1D1E20. Any other value
                    // changes no view, and no branch clears a filter or background set by an
                    // earlier value.
                    when (fragment.colorMode) {
                        1 -> {
                            val toolbar = binding.toolbar as ToolbarBinding
                            val imgToolBarAdd = toolbar.imgToolBarAdd
                            imgToolBarAdd.setImageResource(R.drawable.ic_toolbar_add_orange)
                        }
                        2 -> {
                            val toolbar = binding.toolbar as ToolbarBinding
                            val imgToolBarAdd = toolbar.imgToolBarAdd
                            val color: Int = ContextCompat.getColor(context, R.color.blue00E0FF)
                            imgToolBarAdd.setColorFilter(color)
                        }
                        3 -> {
                            val toolbar = binding.toolbar as ToolbarBinding
                            val imgToolBarAdd = toolbar.imgToolBarAdd
                            val color: Int = ContextCompat.getColor(context, R.color.purple8960FF)
                            imgToolBarAdd.setColorFilter(color)
                        }
                        4 -> {
                            val toolbar = binding.toolbar as ToolbarBinding
                            val imgToolBarAdd = toolbar.imgToolBarAdd
                            val color: Int = ContextCompat.getColor(context, R.color.yellowFFC245)
                            imgToolBarAdd.setColorFilter(color)
                        }
                        5 -> {
                            val toolbar = binding.toolbar as ToolbarBinding
                            val imgToolBarAdd = toolbar.imgToolBarAdd
                            val color: Int = ContextCompat.getColor(context, R.color.purpleFA02FF)
                            imgToolBarAdd.setColorFilter(color)
                        }
                        6 -> {
                            val root = binding.root
                            val background = ContextCompat.getDrawable(context, R.drawable.bg_gradient_black)
                            root.background = background
                        }
                        7 -> {
                            val context1: Context? = fragment.context
                            if (context1 != null) {
                                val binding1 = fragment.binding
                                val root = binding1.root
                                val background = ContextCompat.getDrawable(context1, R.drawable.bg_gradient_white)
                                root.background = background

                                val toolbar = binding1.toolbar as ToolbarBinding
                                val tvMusic = toolbar.tvMusic
                                val textColor: Int = ContextCompat.getColor(context1, R.color.black1D1E20)
                                tvMusic.setTextColor(textColor)

                                val imgMenu = binding1.imgMenu as AppCompatImageView
                                val menuColor: Int = ContextCompat.getColor(context1, R.color.black1D1E20)
                                imgMenu.setColorFilter(menuColor)

                                val toolbarAdd = binding1.toolbar as ToolbarBinding
                                val imgToolBarAdd = toolbarAdd.imgToolBarAdd
                                imgToolBarAdd.setImageResource(R.drawable.ic_toolbar_add_white)
                            }
                        }
                        8 -> {
                            val root = binding.root
                            val background = ContextCompat.getDrawable(context, R.drawable.bg_brick)
                            root.background = background
                        }
                        9 -> {
                            val context2: Context? = fragment.context
                            if (context2 != null) {
                                val binding1 = fragment.binding
                                val root = binding1.root
                                val background = ContextCompat.getDrawable(context2, R.drawable.bg_gradient_purple)
                                root.background = background

                                val toolbar = binding1.toolbar as ToolbarBinding
                                val imgToolBarAdd2 = toolbar.imgToolBarAdd
                                imgToolBarAdd2.setImageResource(R.drawable.ic_toolbar_add_purple)
                            }
                        }
                        10 -> {
                            val context3: Context? = fragment.context
                            if (context3 != null) {
                                val binding2 = fragment.binding
                                val root = binding2.root
                                val background = ContextCompat.getDrawable(context3, R.drawable.bg_blue)
                                root.background = background

                                val toolbar = binding2.toolbar as ToolbarBinding
                                val imgToolBarAdd3 = toolbar.imgToolBarAdd
                                val color: Int = ContextCompat.getColor(context3, R.color.blue00AFFB)
                                imgToolBarAdd3.setColorFilter(color)
                            }
                        }
                    }
                }
                // The adapter receives colorMode after every color emission, including values that
                // no branch above handles.
                fragment.adapter.setPosition(fragment.colorMode)
            }
            else -> {
                val position = fragment.selectedPosition
                // -1 is the value left once a count has been applied, so a count arriving while
                // selectedPosition is -1 changes nothing.
                if (position > -1) {
                    // An index past the end of the list ends the call without resetting
                    // selectedPosition.
                    val item: Playlist = fragment.listAllPlaylist.getOrNull(position) ?: return
                    item.amountSong = value
                    fragment.adapter.updateItem(fragment.selectedPosition, item)
                    // Resets selectedPosition to -1 before requesting a count for id -1L, so any
                    // count that arrives while it is -1 is skipped by the check above.
                    fragment.selectedPosition = -1
                    fragment.mainViewModel.requestSongCount(-1L)
                }
            }
        }
    }
}
