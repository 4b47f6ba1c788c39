/*
 * Collects values for the now-playing screen, and kind decides how each value is read. Kind 0
 * stores a theme index. Kind 1 takes a playing-song event and fills the selection or loads the
 * song's playlist. Any other kind reads the sleep timer's remaining time and restyles the timer
 * icon and label. That styling reads the themeIndex written by kind 0, so its colors follow the
 * latest theme value received.
 */
package app.equalizer.ui2

import androidx.core.content.ContextCompat
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.reponse.Fragment
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import com.elmeza.volume.booter.equalizer.vm.SleepTimerViewModel
import kotlinx.coroutines.flow.FlowCollector
import state.SongPlaying as PlayingSong

class SleepTimerStateCollector(
    private val fragment: SongPlayingFragment,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(kind) {
            // Any Number is accepted and truncated to Int; any other value throws.
            0 -> fragment.themeIndex = (value as Number).toInt()
            1 -> {
                val event = value as Fragment
                // Events of other Fragment subtypes, and playing events with a null song, are
                // ignored.
                if (event is PlayingSong) {
                    val song = event.song
                    song?.let {
                        fragment.currentSong = song
                        val items = fragment.selectedItems
                        // The selection is emptied for every new song, so entries from an earlier
                        // song never carry over. In the playlist branch it stays empty here.
                        items.clear()

                        // -5555 marks a song that is not part of a stored playlist
                        if (song.playlistId == -5555L) {
                            // A standalone song becomes a one-item list. The list goes to the
                            // service only when bound; otherwise it stays in the fragment.
                            items += listOf(song)
                            if (fragment.bound) {
                                fragment.musicService().setPlaylist(items)
                            }
                        } else {
                            (fragment.playlistViewModel as PlaylistViewModel )
                                .loadPlaylist(song.playlistId)
                        }
                    }
                }
            }
            else -> {
                // Any Number is read as a Long. A negative value matches neither branch below and
                // changes nothing.
                val remain = (value as Number).toLong()
                val binding = fragment.binding
                val context = fragment.context
                // All styling is skipped while the fragment has no context.
                if (context != null) {
                    val textView = binding.labelThirteen
                    val imageView = binding.iconTen
                    // An active timer first gets the green icon and green label. For themeIndex 1
                    // to 5, a theme color then replaces the label color and tints the icon. Theme
                    // 0 or any other value keeps the green styling.
                    if (remain > 0) {
                        imageView.setImageResource(R.drawable.ic_song_timer_on_green)
                        textView.setTextColor(
                            ContextCompat.getColor(context, R.color.green4BE876)
                        )
                        when (fragment.themeIndex) {
                            1 -> {
                                imageView.setColorFilter(
                                    ContextCompat.getColor(context, R.color.orangeFA5A00)
                                )
                                textView.setTextColor(
                                    ContextCompat.getColor(context, R.color.orangeFA5A00)
                                )
                            }
                            2 -> {
                                imageView.setColorFilter(
                                    ContextCompat.getColor(context, R.color.blue00E0FF)
                                )
                                textView.setTextColor(
                                    ContextCompat.getColor(context, R.color.blue00E0FF)
                                )
                            }
                            3 -> {
                                imageView.setColorFilter(
                                    ContextCompat.getColor(context, R.color.purple8960FF)
                                )
                                textView.setTextColor(
                                    ContextCompat.getColor(context, R.color.purple8960FF)
                                )
                            }
                            4 -> {
                                imageView.setColorFilter(
                                    ContextCompat.getColor(context, R.color.yellowFFC245)
                                )
                                textView.setTextColor(
                                    ContextCompat.getColor(context, R.color.yellowFFC245)
                                )
                            }
                            5 -> {
                                imageView.setColorFilter(
                                    ContextCompat.getColor(context, R.color.purpleFA02FF)
                                )
                                textView.setTextColor(
                                    ContextCompat.getColor(context, R.color.purpleFA02FF)
                                )
                            }
                        }
                    } else if (remain == 0L) {
                        // The white tint is applied only for themed layouts, and nothing clears it
                        // for theme 0.
                        if (fragment.themeIndex > 0) {
                            imageView.setColorFilter(ContextCompat.getColor(context, R.color.white))
                        }
                        imageView.setImageResource(R.drawable.ic_song_timer_off)
                        // After the off styling is applied, reaching zero also resets the timer in
                        // SleepTimerViewModel.
                        textView.setTextColor(ContextCompat.getColor(context, R.color.white))
                        (fragment.sleepTimerViewModel as SleepTimerViewModel)
                            .resetTimer()
                    }
                }
            }
        }
    }
}
