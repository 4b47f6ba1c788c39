/*
 * Main-screen view model that carries one-off playlist and song picks between screens and keeps
 * the last list of added songs.
 */
package com.elmeza.volume.booter.equalizer.vm

import androidx.lifecycle.ViewModel
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The main screen's shared picks: a playlist sent to [stateUpdates] opens its detail (MainCallback
 * mode 6, MainLFlowCollector), a song sent to [eventUpdates] the now-playing screen (mode 7,
 * MainSecondaryJFlowCollector).
 */
class SharedViewModel : ViewModel() {
    /**
     * Neither flow replays or buffers, so emit suspends until every collector takes the value, and
     * a value sent while nothing collects is lost.
     */
    val stateUpdates = MutableSharedFlow<Playlist?>()
    val eventUpdates = MutableSharedFlow<Song?>()

    /** The songs the all-songs screen last added to the selected playlist (ClickListener). */
    val songs = MutableStateFlow<List<Song>>(emptyList())

    /**
     * A list equal to the current one emits nothing, because StateFlow drops equal values.
     */
    fun setSongs(songs: List<Song>) {
        this.songs.value = songs
    }
}
