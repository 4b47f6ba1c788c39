/*
 * Routes callbacks for an EqualizerFragment by the integer kind passed at construction. Kinds 0 to
 * 2 treat the argument as a clicked View: each flips the fragment's isBassEnabled and sends the
 * new value to mainViewModel. Any other kind treats the argument as a Resource. Kind 3 loads the
 * preset list into eqs and presetSelector, sets PresetItemCallback kinds 0 and 1 as the item click
 * and action handlers, and registers widgetReceiver. Other Resource kinds apply a loaded
 * Equalizer. All the state read or written here lives on the owner fragment.
 */
package app.equalizer.ui2

import android.content.IntentFilter
import android.view.View
import android.content.Context
import android.os.Build
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget2x2Provider
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget4x2Provider
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget4x3Provider
import state.Resource
import java.util.HashMap

class EqualizerClickListener(
    private val owner: EqualizerFragment,
    private val type: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (type) {
            // The cast throws if a kind 0–2 listener gets anything other than a non-null View, and
            // the else branch throws for a non-null argument that is not a Resource.
            0, 1, 2 -> onClick(p1 as View)
            else -> onResource(p1 as Resource<*>?)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onResource(p1: Resource<*>?) {
        when(type){
            3 -> {
                p1?.apply {
                    val list = data as List<Equalizer>?

                    owner.apply {
                        // eqs is cleared before it is refilled, so a repeated emission replaces
                        // the list instead of appending to it. Null data leaves it empty. The
                        // adapter is then given that same eqs list.
                        eqs.clear()
                        eqs.addAll(list ?: emptyList())
                        presetSelector.submitList(eqs)
                        presetSelector.onItemClick = PresetItemCallback(this, 0)
                        presetSelector.onItemAction = PresetItemCallback(this, 1)

                        binding.recyclerView.adapter = presetSelector

                        context?.let {
                            // With three presets, the filter matches the two power actions plus
                            // "0", "1" and "2".
                            val intentFilter = IntentFilter()
                            intentFilter.addAction("ACTION_POWER_EQ_ON")
                            intentFilter.addAction("ACTION_POWER_EQ_OFF")
                            // one action per preset position
                            repeat(eqs.size) {position ->
                                intentFilter.addAction(position.toString())
                            }
                            // The three-argument overload with RECEIVER_NOT_EXPORTED exists from
                            // API 33 (TIRAMISU), so older releases use the two-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                it.registerReceiver(widgetReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
                            } else {
                                it.registerReceiver(widgetReceiver, intentFilter)
                            }
                        }
                    }

                }
            }
            else -> {
                // Only status 2 is acted on, and other statuses are ignored. The Equalizer is
                // stored as equalizerSelected before applyEqualizer runs.
                if (p1!!.status == 2) {
                    (p1.data as Equalizer?)?.let {
                        owner.apply {
                            equalizerSelected = it
                            applyEqualizer(it)
                        }
                    }
                }
            }

        }

    }

    fun onClick(v: View) {
        when(type){
            0 -> {
                owner.apply {
                    // Kind 0 flips the flag and, when an activity is attached, refreshes all three
                    // widget sizes with the new state. It then passes a btnOnOffEq map, with "turn
                    // on" or "turn off" under "button", to l0_2.j.
                    isBassEnabled = !isBassEnabled
                    mainViewModel.setEqualizerEnabled(isBassEnabled)
                    activity?.let {
                        equalizerViewModel.updateWidget(it, Widget2x2Provider::class.java, isBassEnabled)

                        equalizerViewModel.updateWidget(it, Widget4x2Provider::class.java, isBassEnabled)
                        equalizerViewModel.updateWidget(it, Widget4x3Provider::class.java, isBassEnabled)
                        val map = HashMap<String, String>()
                        map["button"] = if (isBassEnabled) "turn on" else "turn off"
                        com.google.android.gms.internal.play_billing.l0_2.j(it, "btnOnOffEq", map)
                    }
                }
            }

            // Kind 1 and every other View kind only flip the flag and notify mainViewModel, with
            // no widget or event work.
            1 -> {
                owner.apply {
                    isBassEnabled = !isBassEnabled
                    mainViewModel.setEqualizerEnabled(isBassEnabled)
                }
            }

            else -> {
                owner.apply {
                    isBassEnabled = !isBassEnabled
                    mainViewModel.setEqualizerEnabled(isBassEnabled)
                }
            }
        }
    }
}
