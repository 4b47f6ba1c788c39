/*
 * Turns playlistViewModel.playlistState LiveData into a Flow and passes each value to
 * ConfirmDialog kind 1.
 */
package app.equalizer.ui2

import androidx.lifecycle.asFlow

class HomeStateCollector(private val owner: MusicFragment) : SuspendFun {

    override suspend fun run() {
        owner.playlistViewModel.playlistState.asFlow().collect(ConfirmDialog(owner, 1))
    }
}
