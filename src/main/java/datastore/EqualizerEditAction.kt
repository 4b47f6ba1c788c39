/*
 * A Boolean callback bound at construction to one fragment, preset, new name and kind; invoking it
 * decides whether that captured rename is carried out.
 */
package datastore

import app.equalizer.ui2.EqualizerFragment
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer

/**
 * Callback of the equalizer tab's confirm dialog; kind picks the branch. Kind 1 renames the
 * preset to name through the view model, which then reloads the list; a false answer does
 * nothing.
 */
class EqualizerEditAction(
    private val fragment: EqualizerFragment,
    private val name: String,
    private val equalizer: Equalizer,
    private val kind: Int,
) : Function1<Boolean, Unit> {

    override fun invoke(confirmed: Boolean) {
        // Only kind 1 has a branch, so any other kind ends the call with no effect.
        when (kind) {
            1 -> if (confirmed) {
                fragment.equalizerViewModel.renameEqualizer(equalizer, name)
            }
        }
    }
}
