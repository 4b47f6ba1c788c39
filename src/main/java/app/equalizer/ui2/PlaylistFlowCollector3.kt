/*
 * Collects the playlist view model's playlistsFlow into a PlaylistCollector1 of kind 1, and
 * suspends until the flow completes or the calling coroutine is cancelled.
 */
package app.equalizer.ui2

import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel

class PlaylistFlowCollector3(
    private val fragment: PlaylistHostFragment
){
    var label: Int = 0

    suspend fun invokeSuspend() {
        (fragment.playlistViewModel.value as PlaylistViewModel).playlistsFlow.collect(
            PlaylistCollector1(
                fragment, 1
            )
        )
    }
}
