/*
 * Saves only the equalizer's name as the current choice; LoadEqualizersTask later selects entries
 * by this name.
 */
package app.equalizer

import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.vm.EqualizerViewModel

class SaveEqualizerSelection(private val viewModel: EqualizerViewModel, val equalizer: Equalizer) {

    fun run() {
            viewModel.preferences.setCurrentEqualizer(equalizer.name)
    }
}
