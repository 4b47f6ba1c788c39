/*
 * Passes IoUtils.runOn the settings read through the repository context and a PresetApplyBlock
 * built from presetId with a null second argument.
 */
package app.equalizer

import app.ui.getSettings
import com.elmeza.volume.booter.equalizer.vm.EqualizerViewModel
import com.bumptech.glide.IoUtils
import repository.PresetApplyBlock

class ApplyEqualizerPreset(private val viewModel: EqualizerViewModel, private val presetId: Int) {

    suspend fun run() {
        IoUtils.runOn(
           viewModel.repository.context.getSettings(),
           PresetApplyBlock(presetId, null)
        )
    }
}
