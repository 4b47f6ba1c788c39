/*
 * Collects mainViewModel.listState for a PlaylistFragment, handing each value to
 * ListResultCollector kind 4.
 */
package app.equalizer.ui2

class EqualizerQueueCollector(private val owner: PlaylistFragment) : SuspendFun {

    override suspend fun run() {
        owner.mainViewModel.listState.collect(ListResultCollector(owner, 4))
    }
}
