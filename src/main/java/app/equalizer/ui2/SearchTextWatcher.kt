package app.equalizer.ui2

import android.view.View
import androidx.appcompat.widget.d3_2

/**
 * Visibility is driven only by whether the query is empty; submitting does nothing.
 */
class SearchTextWatcher(private val binding: SearchBinding, private val adapter: SearchFragment) : d3_2 {
    override fun b(s: String?) {

    }

    override fun a(s: String?) {
        // A null query changes nothing; an empty one shows history and hides results and the clear
        // button, and still filters.
        if (s != null) {
            binding.imgDelete.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
            binding.rcvSearch.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tvSearchHistory.visibility = if (s.isEmpty()) View.VISIBLE else View.GONE
            binding.rcvHistory.visibility = if (s.isEmpty()) View.VISIBLE else View.GONE
            adapter.searchAdapter.filter.filter(s)
        }
    }
}
