/*
 * Collects mainViewModel.playingSource for a MusicFragment into ConfirmDialog kind 0.
 */
package app.equalizer.ui2

class SettingsFlowCollector(private val owner: MusicFragment) : SuspendFun {

    override suspend fun run() {
        owner.mainViewModel.playingSource.collect(ConfirmDialog(owner, 0))
    }
}
