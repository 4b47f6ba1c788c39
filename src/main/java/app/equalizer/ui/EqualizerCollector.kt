/*
 * Collects flow values for a ViewModelHost, and type decides what each value means: types 0 and 1
 * receive Booleans, and any other type receives a nullable Song. Booleans go through
 * applyOverlayState. There, type 0 dismisses the host and clears the view model's dismiss flag,
 * and any other type mirrors the equalizer's on/off state into the switch, the overlay, the logger
 * and the adapter selection. A Song picks which equalizer to select and apply, and this only
 * happens while isEqualizerEnabled, the flag that the Boolean path writes, is true.
 */
package app.equalizer.ui

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import coroutine.EqualizerToggleLogger
import kotlinx.coroutines.flow.FlowCollector

class EqualizerCollector(private val fragment: ViewModelHost, private val type: Int) : FlowCollector<Any?> {

    suspend fun applyOverlayState(enabled: Boolean) {
        when (type) {
            0 -> fragment.run {
                // For type 0 only a true value acts, and false is ignored.
                if (enabled) {
                    dismiss()
                    viewModel.setDismissDialog(false)
                }
            }
            else -> fragment.run {
                isEqualizerEnabled = enabled
                (binding.f as SwitchCompat).isChecked = enabled
                (binding.c as FrameLayout).visibility =
                    if (enabled) View.GONE
                    else View.VISIBLE
                // When on, the adapter highlights the remembered selectedEQIndex; when off, -1
                // clears the highlight while selectedEQIndex itself is kept for the next
                // switch-on.
                if (enabled) {
                    EqualizerToggleLogger.setPowerOn()
                    equalizerAdapter.setSelectedPosition(selectedEQIndex)
                } else {
                    EqualizerToggleLogger.setPowerOff()
                    equalizerAdapter.setSelectedPosition(-1)
                }
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> applyOverlayState(value as Boolean)
            1 -> applyOverlayState(value as Boolean)
            else -> {
                val song = value as Song?
                fragment.run {
                    // Starts at -1 so that no match leaves nothing selected. A song with a
                    // non-empty eqName is matched by that name, and otherwise the current
                    // equalizer's name is used; the first equal name wins.
                    selectedEQIndex = -1
                    for (i in 0 until equalizers.size) {
                        if (song != null && !song.eqName.isNullOrEmpty()) {
                            if (song.eqName == equalizers[i].name) {
                                selectedEQIndex = i
                                break
                            }
                        } else {
                            if (currentEqualizer?.name == equalizers[i].name) {
                                selectedEQIndex = i
                                break
                            }
                        }
                    }

                    // Nothing is highlighted, scrolled or applied if no name matched or the
                    // equalizer is switched off.
                    if (selectedEQIndex > -1 && isEqualizerEnabled) {
                        equalizerAdapter.setSelectedPosition(selectedEQIndex)

                        (binding.e as RecyclerView).scrollToPosition(selectedEQIndex)
                        (binding.e as RecyclerView).setHasFixedSize(true)

                        applyEqualizer(equalizers[selectedEQIndex])
                    }
                }
            }
        }
    }
}
