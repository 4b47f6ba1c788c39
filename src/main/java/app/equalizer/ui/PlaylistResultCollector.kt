/*
 * Routes values from the fragment's flows into a PlaylistAddFragment, where mode sets both the
 * value type expected and the reaction to it. Modes 0, 3 and 4 store a name, the selected song or
 * the song list on the fragment. Mode 1, mode 2 and the fallback handle result types, showing an
 * error toast or, on success, updating the screen and asking playlistViewModel to reload. The cast
 * at the top of each branch throws if a flow is paired with the wrong mode.
 */
package app.equalizer.ui

import app.base2.showToast
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.reponse.PlaylistDataResult
import com.elmeza.volume.booter.equalizer.data.model.reponse.SongDataResult
import kotlinx.coroutines.flow.FlowCollector
import result.AddedSongDataError
import result.AddedSongDataResult
import result.AddedSongDataSuccess
import state.DataAdded
import state.PlaylistDataError
import state.PlaylistDataSuccess
import state.SongDataError
import state.SongDataSuccess
import java.util.ArrayList

class PlaylistResultCollector(private val playlistAddFragment: PlaylistAddFragment, private val mode: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A non-null cast, so a null value fails here instead of clearing the name.
                val newName = value as String
                playlistAddFragment.playlistName = newName
            }

            1 -> {
                when (val newPlaylist = value as PlaylistDataResult) {
                    is PlaylistDataError -> {
                        // activity is null once the fragment is detached, and then no toast is
                        // shown.
                        playlistAddFragment.activity?.showToast(playlistAddFragment.getString(R.string.common_error))
                    }

                    is PlaylistDataSuccess -> {
                        // Only DataAdded actions change anything; success results with other
                        // actions are ignored.
                        if (newPlaylist.action is DataAdded) {
                            // The playlist is appended to both the fragment's playlists and the
                            // adapter's playlistList, which must stay the same length for the
                            // scroll index to match. Example: with 3 items in each, the new one
                            // sits at index 3, which gets notified and scrolled to.
                            playlistAddFragment.playlists.add(newPlaylist.playlist)
                            playlistAddFragment.adapter.apply {
                                playlistList.add(newPlaylist.playlist)
                                // Notifies the index of the inserted item, the last one.
                                notifyItemInserted(playlistList.size - 1)
                            }
                            playlistAddFragment.binding.recyclerView.smoothScrollToPosition(
                                playlistAddFragment.playlists.size - 1
                            )
                            // Reloads from the view model after the local insert has already
                            // updated the list.
                            playlistAddFragment.playlistViewModel.refresh()
                        }
                    }
                }
            }

            2 -> {
                when (val songDataResult = value as SongDataResult) {
                    is SongDataError -> {
                        playlistAddFragment.activity?.showToast(playlistAddFragment.getString(R.string.common_error))
                    }

                    is SongDataSuccess -> {
                        if (songDataResult.action is DataAdded) {
                            // The song's name fills the placeholder in the success string.
                            playlistAddFragment.activity?.showToast(
                                String.format(
                                    playlistAddFragment.getString(R.string.add_song_to_play_list_success),
                                    songDataResult.song.name
                                )
                            )
                            // Unlike the fallback mode, a successful add here reloads the songs,
                            // not the playlists.
                            playlistAddFragment.playlistViewModel.loadSongs()
                        }
                    }
                }
            }

            3 -> {
                // A nullable cast, so a null value clears the selection.
                playlistAddFragment.selectedSong = value as Song?
            }

            4 -> {
                // Only the ArrayList is checked at runtime; its element types are not checked
                // until they are read.
                playlistAddFragment.songList = value as ArrayList<Song>
            }

            else -> {
                // Handles every mode outside 0 to 4, including negative ones.
                when (val addedSongResult = value as AddedSongDataResult) {
                    is AddedSongDataError -> {
                        playlistAddFragment.activity?.showToast(playlistAddFragment.getString(R.string.common_error))
                    }

                    is AddedSongDataSuccess -> {
                        playlistAddFragment.activity?.showToast(
                            String.format(
                                playlistAddFragment.getString(R.string.add_song_to_play_list_success),
                                (addedSongResult.data as Song).name
                            )
                        )
                        playlistAddFragment.playlistViewModel.updatePlaylists()
                    }
                }
            }
        }
    }

}
