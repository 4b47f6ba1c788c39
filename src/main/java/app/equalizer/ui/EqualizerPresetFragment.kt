package app.equalizer.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.vm.EqualizerViewModel
import com.elmeza.volume.booter.equalizer.vm.MainViewModel

/**
 * The equalizer preset list; its list comes with its own job. A picked preset is stored as the
 * current equalizer and applied.
 */
class EqualizerPresetFragment : Fragment() {
    private val presetViewModelLazy = activityViewModels<MainViewModel>()
    private val equalizerViewModel: EqualizerViewModel by activityViewModels()

    fun presetViewModel(): MainViewModel = presetViewModelLazy.value

    fun selectPreset(equalizer: Equalizer, position: Int) {
        equalizerViewModel.applyEqualizer(equalizer)
    }
}
