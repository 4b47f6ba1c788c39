package app.equalizer.ui2

import android.view.View
import app.adapter.SongToAdd
import app.ui.gone
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.bumptech.glide.c_2
import state.PlaylistActions

private fun SongPickerFragment.onDoneClick(view: View) {
        // With nothing selected the picker just closes; no empty add action is sent.
        if (selectedSongs.isEmpty()) {
            parentFragmentManager.popBackStack()
        } else {
            playlistViewModel.handleAction(PlaylistActions.AddSongs, selectedSongs)
        }
    }

/**
 * A null list is ignored and the previous list and spinner stay as they are.
 */
private fun SongPickerFragment.setupCallback(songs: List<Song>?) {
        if (songs != null) {

            allSongs.clear()
            allSongs.addAll(songs)
            val temp: MutableList<SongToAdd> = mutableListOf()

            // Only the first 100 songs that are not yet in the playlist are offered
            for (i in allSongs.indices) {
                // The cap counts positions in the full list, so songs already in the playlist
                // still use up the 100 slots.
                if (i < 100) {
                    if (existingSongs.any { it.id == allSongs[i].id }.not()) {
                        temp.add(c_2.g(allSongs[i]))
                    }
                } else {
                    break
                }
            }
            adapter.updateSongs(temp)
            binding.progressBar.gone()
        }
    }

private fun SongPickerFragment.updateExistingSongs(listSong: List<Song>) {
        existingSongs.clear()
        existingSongs.addAll(listSong)
    }
