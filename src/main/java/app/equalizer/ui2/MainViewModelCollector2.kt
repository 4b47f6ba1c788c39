/*
 * On each folders emission, clears the adapter, refills it, then lets the activity show or hide
 * its marquee.
 */
package app.equalizer.ui2

suspend fun FoldersFragment.collectMainViewModel() {
        mainViewModelState.value.folders.collect {
            adapter.clear()
            adapter.refreshAll(it)
            (requireActivity() as MainActivityNew).showOrHideMarqueeView()
        }
    }
