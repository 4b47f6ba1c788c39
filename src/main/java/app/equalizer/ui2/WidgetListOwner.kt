/*
 * The getter reads the fragment's Lazy on each access, so no MainViewModel is created until its
 * value is read.
 */
package app.equalizer.ui2

import com.elmeza.volume.booter.equalizer.vm.MainViewModel

/**
 * The widget gallery as WidgetListFlowCollector reads it: its activity's MainViewModel, lazily
 * (HomeFragment's own viewModel is the base's AdManager).
 */
class WidgetListOwner(val fragment: HomeFragment) {
    val viewModel: Lazy<MainViewModel>
        get() = fragment.mainViewModelLazy
}
