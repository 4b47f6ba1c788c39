package app.equalizer.ui2

import android.view.View
import com.elmeza.volume.booter.equalizer.data.model.entity.SongToAdd
import app.ui.gone
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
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
                        temp.add(SongToAdd(allSongs[i], false))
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

/**
 * The picker's callbacks: kind 0 the done tap, 1 the library's songs, any other kind the selected
 * playlist's songs, after which the offered list is worked out again.
 */
class SongListCallback(private val owner: SongPickerFragment, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> owner.onDoneClick(value as View)
            1 -> owner.setupCallback(value as List<Song>?)
            else -> {
                owner.updateExistingSongs(value as? List<Song> ?: return)
                if (owner.allSongs.isNotEmpty()) owner.setupCallback(owner.allSongs.toList())
            }
        }
    }
}
