/*
 * Shows the presets as a checked list under the power switch. loadEqualizers fills
 * EqualizerViewModel's equalizerLiveData; its observer copies the presets into equalizers, hands
 * them to the adapter and marks the row named like the selected equalizer. A row tap goes to
 * SongActionCallback kind 2. selectPreset keeps EqualizerViewModel, the adapter's mark and
 * MainViewModel's pick in step, and PlayerStateLauncher's collectors run in the view's scope.
 */
package app.equalizer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.adapter.EqualizerAdapter
import app.binding.EqualizerPresetBinding
import app.callbacks.SongActionCallback
import app.equalizer.VolumeViewModel2
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.vm.EqualizerViewModel
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The equalizer preset sheet, opened from the Equalizer tab's drop-down arrow: the power switch and
 * the preset list. A picked preset is stored as the current equalizer and shown on the tab; its
 * collectors (PlayerStateLauncher) follow the stored power and the playing song's preset.
 */
class EqualizerPresetFragment : DialogFragment() {
    /**
     * Kept as the Lazy itself and read through presetViewModel(), so MainViewModel is looked up
     * only on first use.
     */
    private val presetViewModelLazy = activityViewModels<MainViewModel>()
    private val equalizerViewModel: EqualizerViewModel by activityViewModels()
    /** The playing song as the sheet follows it (EqualizerFlowCollector); a plain view model. */
    val volumeViewModel: Lazy<VolumeViewModel2> = activityViewModels { ViewModelProvider.NewInstanceFactory() }

    lateinit var binding: EqualizerPresetBinding
    /**
     * The adapter's source, refilled in place on every emission rather than replaced.
     */
    val equalizers = ArrayList<Equalizer>()
    val equalizerAdapter = EqualizerAdapter()
    var selectedEQIndex = -1
    var isEqualizerEnabled = true
    /**
     * Read live from selectedFlow on every access, and null while nothing is selected.
     */
    val currentEqualizer: Equalizer? get() = equalizerViewModel.selectedFlow.value

    /** The view model whose events and state the sheet's collectors follow. */
    val masterControl get() = equalizerViewModel
    /**
     * masterControl and viewModel are two names for the same EqualizerViewModel.
     */
    val viewModel get() = equalizerViewModel

    fun presetViewModel(): MainViewModel = presetViewModelLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EqualizerPresetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The default (green) mark on the selected row, as the tab's own list has.
        equalizerAdapter.mode = R.color.green4BE876
        equalizerAdapter.onItemClick = { equalizer, position -> SongActionCallback(this, 2).invoke(equalizer, position) }
        binding.e.adapter = equalizerAdapter
        binding.f.setOnCheckedChangeListener(SwitchCheckedListener(this, 0))
        equalizerViewModel.equalizerLiveData.observe(viewLifecycleOwner) { result ->
            equalizers.clear()
            equalizers.addAll(result?.data ?: emptyList())
            equalizerAdapter.submitList(equalizers)
            // The mark goes by name: if the current preset is named Rock and the list is Normal,
            // Rock, Pop, the mark lands on 1; a name missing from the list gives -1.
            equalizerAdapter.updateSelectedPosition(equalizers.indexOfFirst { it.name == currentEqualizer?.name })
        }
        // The observer is already registered, so the loaded presets reach it.
        equalizerViewModel.loadEqualizers()
        viewLifecycleOwner.lifecycleScope.launch(block = PlayerStateLauncher(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * The position should be the equalizer's row in equalizers; applyEqualizer finds it with
     * indexOf, which gives -1 when there is no equal item.
     */
    fun selectPreset(equalizer: Equalizer, position: Int) {
        equalizerViewModel.applyEqualizer(equalizer)
        equalizerAdapter.updateSelectedPosition(position)
        presetViewModel().setPickedEqualizer(equalizer)
    }

    /** The playing song's preset (EqualizerCollector): stored as the current equalizer and shown on the tab. */
    fun applyEqualizer(equalizer: Equalizer) = selectPreset(equalizer, equalizers.indexOf(equalizer))
}

/** EqualizerCollector's names for the sheet and for its own kinds. */
typealias ViewModelHost = EqualizerPresetFragment
typealias EventHandler = EqualizerCollector
typealias EqualizerFlowHandler = EqualizerCollector
