package com.elmeza.volume.booter.equalizer.vm

import androidx.lifecycle.ViewModel
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The main screen's shared picks: a playlist sent to [stateUpdates] opens its detail (MainCallback
 * mode 6, MainLFlowCollector), a song sent to [eventUpdates] the now-playing screen (mode 7,
 * MainSecondaryJFlowCollector).
 */
class SharedViewModel : ViewModel() {
    val stateUpdates = MutableSharedFlow<Playlist?>()
    val eventUpdates = MutableSharedFlow<Song?>()
}
