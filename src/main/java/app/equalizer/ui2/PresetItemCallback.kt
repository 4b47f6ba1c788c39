/*
 * Forwards each preset row event to a freshly built EqualizerCallback with the same owner and
 * kind.
 */
package app.equalizer.ui2

import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer

/**
 * The preset list's row callbacks, handed on to [EqualizerCallback] of the same kind: kind 0 (a
 * row tapped) selects the preset, closes the list and tells the widgets its position; kind 1 (a
 * saved preset's edit button) opens the preset edit dialog.
 */
class PresetItemCallback(private val owner: EqualizerFragment, private val kind: Int) : (Equalizer, Int) -> Unit {
    override fun invoke(equalizer: Equalizer, position: Int) {
        // A new callback is built for every event, so no instance is kept between taps.
        EqualizerCallback(owner, kind).invoke(equalizer, position)
    }
}
