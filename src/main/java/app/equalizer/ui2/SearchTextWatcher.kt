/*
 * Switches the search screen between results and history as the query text changes, and passes the
 * text to the search adapter's filter. Submitting returns true and does nothing else.
 */
package app.equalizer.ui2

import android.view.View
import androidx.appcompat.widget.SearchView

class SearchTextWatcher(private val binding: SearchBinding, private val adapter: SearchFragment) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(s: String?): Boolean {
        return true
    }

    override fun onQueryTextChange(s: String?): Boolean {
        // Null text is skipped. Empty text shows the history and hides the delete button and
        // results, and any other text does the reverse.
        if (s != null) {
            binding.imgDelete.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
            binding.rcvSearch.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tvSearchHistory.visibility = if (s.isEmpty()) View.VISIBLE else View.GONE
            binding.rcvHistory.visibility = if (s.isEmpty()) View.VISIBLE else View.GONE
            adapter.searchAdapter.filter.filter(s)
        }
        return true
    }
}
