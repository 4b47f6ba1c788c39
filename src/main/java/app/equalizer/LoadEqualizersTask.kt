/*
 * Builds the equalizer list and chooses which entry is selected. Presets from
 * EqualizerToggleLogger become Equalizer entries with a name-chosen icon, and the repository's
 * stored equalizers are appended after them. The current name saved in preferences picks the
 * selection. postValue delivers both results to LiveData, so run may be called off the main
 * thread.
 */
package app.equalizer

import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.vm.EqualizerViewModel
import com.bumptech.glide.IoUtils
import coroutine.EqualizerToggleLogger
import java.util.Locale
import state.Resource

class LoadEqualizersTask(private val viewModel: EqualizerViewModel) {

    fun run() {
        val currentName = viewModel.preferences.getCurrentEqualizer()

        // Convert the built-in presets to the Equalizer data model
        val presetList = EqualizerToggleLogger.getPresets().map { preset ->
            val imageRes = when (preset.displayName.lowercase(Locale.ROOT)) {
                // The lowercased display name is checked against each IoUtils.presetKey result and
                // two literal strings in order, and a name matching none gets the custom icon.
                IoUtils.presetKey("POP") -> R.drawable.ic_equalizer_pop
                IoUtils.presetKey("ELECTRONIC") -> R.drawable.ic_equalizer_electronic
                IoUtils.presetKey("CLASSIC") -> R.drawable.ic_equalizer_classical
                IoUtils.presetKey("DANCE") -> R.drawable.ic_equalizer_dance
                IoUtils.presetKey("DEEP") -> R.drawable.ic_equalizer_deep
                IoUtils.presetKey("HEADPHONE") -> R.drawable.ic_equalizer_headphone
                IoUtils.presetKey("HIPHOP") -> R.drawable.ic_equalizer_hiphop
                IoUtils.presetKey("JAZZ") -> R.drawable.ic_equalizer_jazz
                IoUtils.presetKey("LATIN") -> R.drawable.ic_equalizer_latin
                IoUtils.presetKey("LOUNGE") -> R.drawable.ic_equalizer_lounge
                IoUtils.presetKey("RNB") -> R.drawable.ic_equalizer_rnb
                IoUtils.presetKey("ROCK_PIANO") -> R.drawable.ic_equalizer_rock_piano
                IoUtils.presetKey("SPOKEN_WORD") -> R.drawable.ic_equalizer_spolen_word
                "treble booste" -> R.drawable.ic_equalizer_treble_booster
                IoUtils.presetKey("TREBLE_REDUCER") -> R.drawable.ic_equalizer_treble_reducer
                "vocal boos" -> R.drawable.ic_equalizer_vocal_boss
                IoUtils.presetKey("FLAT") -> R.drawable.ic_equalizer_flat
                IoUtils.presetKey("CUSTOM") -> R.drawable.ic_equalizer_custom
                else -> R.drawable.ic_equalizer_custom
            }
            // Presets get id 0; bands one to five fill eq1 to eq5, band six fills bass and band
            // seven fills virtualizer.
            Equalizer(
                id = 0,
                name = preset.displayName,
                thumbId = imageRes,
                eq1 = preset.bands.band1,
                eq2 = preset.bands.band2,
                eq3 = preset.bands.band3,
                eq4 = preset.bands.band4,
                eq5 = preset.bands.band5,
                bass = preset.bands.band6,
                virtualizer = preset.bands.band7,
            )
        }.toMutableList()

        // Null stored entries are dropped, and presets stay ahead of stored ones, which the name
        // lookup below relies on.
        val allEqualizers = presetList + viewModel.repository.allEqualizers.filterNotNull()

        // An empty saved name selects the first entry; otherwise lastOrNull takes the last match,
        // so a stored equalizer sharing a preset's name wins over the preset.
        val selectedEquzlizer = if (currentName.isEmpty()) {
            allEqualizers.firstOrNull()
        } else allEqualizers.lastOrNull {
            it.name == currentName
        }


        viewModel.equalizerLiveData.postValue(Resource.success(allEqualizers))
        // When nothing matches, or the list is empty, no selection is posted and the previous
        // selection value remains.
        selectedEquzlizer?.let {
            viewModel.selectionLiveData.postValue(Resource.success(it))
        }
    }
}
