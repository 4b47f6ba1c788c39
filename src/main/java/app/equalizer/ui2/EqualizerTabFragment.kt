/*
 * Gives SwitchCheckedListener the Equalizer tab's MainViewModel without naming the fragment class.
 */
package app.equalizer.ui2

import com.elmeza.volume.booter.equalizer.vm.MainViewModel

/** The Equalizer tab (EqualizerFragment) as SwitchCheckedListener kind 2 reads it: the view model whose power it sets. */
interface EqualizerTabFragment {
    val mainViewModel: MainViewModel
}
