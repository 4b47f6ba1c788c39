package app.equalizer.ui2

import com.elmeza.volume.booter.equalizer.vm.MainViewModel

/**
 * The cast fails unless mainViewModel.value holds a MainViewModel.
 */
class MainViewModelCollector(private val owner: VolumeFragment) : SuspendFun {

    override suspend fun run() {
        (owner.mainViewModel.value as MainViewModel).playingSource.collect(SourcePlayingObserver(owner, 0))
    }
}
