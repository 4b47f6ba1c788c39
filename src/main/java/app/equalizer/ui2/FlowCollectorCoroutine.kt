/*
 * Collects the picker view model's loading states, loading each result list into the adapter and
 * showing the empty view only when that list is empty. Other states are ignored.
 */
package app.equalizer.ui2

import android.view.View
import loadmore.LoadingState

suspend fun VideoPickerFragment.collectFlow() {
        getViewModel().flow.collect { state ->
            when (state) {
                is LoadingState.Result<*> -> {
                    val items = state.objects
                    adapter.setItems(items)
                    emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                }

                else -> {}
            }
        }
    }
