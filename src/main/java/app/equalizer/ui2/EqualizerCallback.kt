/*
 * Runs one of three actions, fixed at construction by kind, against the owning EqualizerFragment.
 * Kind 0 applies a chosen preset, kind 1 opens the edit dialog for a preset, and any other kind
 * saves the current band sliders and knobs as a new preset. The two arguments change type with
 * kind: (Equalizer, Int) for 0 and 1, (Boolean, String) otherwise. A mismatched call fails with
 * ClassCastException at the first cast.
 */
package app.equalizer.ui2

import android.view.View
import androidx.core.os.bundleOf
import app.equalizer.ui.ActionHandler
import app.equalizer.ui.EditEqDialogFragment
import app.ui.showToast
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget2x2Provider
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget4x2Provider
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget4x3Provider
import kotlin.jvm.internal.Lambda

/**
 * The arity of 2 given to Lambda matches the two parameters of invoke.
 */
class EqualizerCallback(private val fragment: EqualizerFragment, private val kind: Int) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    public override fun invoke(p1: Any?, p2: Any?): Unit {
        when (kind) {
            0 -> {
                val it = p1 as Equalizer

                fragment.selectEqualizer(it)

                fragment.binding.layoutEq.visibility = View.GONE
                fragment.context?.let {
                    // p2 is cast once here and is then smart-cast to Int for the next two calls,
                    // so all three widget sizes get the same index. If context is null no widget
                    // is refreshed, but the list still collapses and the arrow icon still resets.
                    fragment.equalizerViewModel.updateWidget(it, Widget2x2Provider::class.java, p2 as Int)
                    fragment.equalizerViewModel.updateWidget(it, Widget4x2Provider::class.java, p2)
                    fragment.equalizerViewModel.updateWidget(it, Widget4x3Provider::class.java, p2)
                }
                fragment.binding.imgDropDown.setImageResource(R.drawable.ic_drop_down)
            }
            1 -> {
                val it = p1 as Equalizer
                // The arguments are put on the dialog before show(), so they are present when the
                // dialog builds itself.
                val args = arrayOf("EQ_NAME" to it.name, "THEME_ID" to fragment.themeType)
                val dialog = EditEqDialogFragment().apply {
                    arguments = bundleOf(*args)
                }
                if (!dialog.isShowing) {
                    dialog.show(
                        fragment.childFragmentManager,
                        "DIALOG"
                    )
                }
                // The confirm handler is set on this same dialog instance after show(), and
                // ActionHandler kind 2 is given the equalizer being edited. currentIndex stores
                // the tapped position from p2.
                dialog.onConfirm = ActionHandler(fragment, 2, it)
                fragment.currentIndex = p2 as Int
            }
            else -> {
                // When isChecked is false nothing happens and no preset is added.
                val isChecked = p1 as Boolean
                val name = p2 as String
                if (isChecked) {
                    // A name that is already taken only shows a toast and inserts nothing.
                    if (EqualizerFragment.hasEqualizerNamed(fragment, name)) {
                        fragment.activity?.let {
                            it.showToast(fragment.getString(R.string.notify_add_eq_incorrect))
                        }
                    } else {
                        val eq = Equalizer(
                            0,
                            R.drawable.ic_equalizer_custom,
                            name,
                            fragment.binding.sbBand1.progress,
                            fragment.binding.sbBand2.progress,
                            fragment.binding.sbBand3.progress,
                            fragment.binding.sbBand4.progress,
                            fragment.binding.sbBand5.progress
                            , fragment.binding.knob1.currentProgress.toInt(),
                            fragment.binding.knob2.currentProgress.toInt()
                        )
                        fragment.equalizerViewModel.addNewEq(eq)
                    }
                }
            }
        }
        return Unit
    }
}
