package app.equalizer.ui2

import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer

/**
 * The preset list's row callbacks: kind 0 (a row tapped) selects the preset and closes the list;
 * kind 1 (a saved preset's edit button) remembers its position for the edit that follows.
 */
class PresetItemCallback(private val owner: EqualizerFragment, private val kind: Int) : (Equalizer, Int) -> Unit {
    override fun invoke(equalizer: Equalizer, position: Int) {
        when (kind) {
            0 -> {
                owner.selectEqualizer(equalizer)
                owner.binding.layoutEq.visibility = android.view.View.GONE
            }
            else -> owner.currentIndex = position
        }
    }
}
