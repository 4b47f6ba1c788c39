/*
 * A function object the dialogs call back into, holding the preset and a branch number fixed at
 * construction.
 */
package o1

import app.equalizer.ui2.EqualizerFragment
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer

/**
 * Callback of the equalizer tab's dialogs; kind picks the branch. Kind 5 is the delete confirm:
 * the preset's row is deleted through the view model, which then reloads the list.
 */
class EqualizerAction(
    private val equalizer: Equalizer,
    private val kind: Int,
    private val fragment: EqualizerFragment,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // Kinds other than 5 do nothing, and p1 is never read.
        when (kind) {
            5 -> fragment.equalizerViewModel.deleteEqualizer(equalizer)
        }
    }
}
