/*
 * Emits the DefaultSetting object into the view model's defaultSettingFlow from a suspending run.
 */
package app.equalizer

import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import setting.DefaultSetting

class EmitDefaultSetting(private val viewModel: PlaylistViewModel) {

    suspend fun run() {
        viewModel.defaultSettingFlow.emit(DefaultSetting)
    }
}
