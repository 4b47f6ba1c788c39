/*
 * Filter runs performFiltering off the main thread on a copy of originalItems, then runs
 * publishResults on the main thread, which swaps the adapter's items and refreshes the list.
 */
package app.filter

import android.widget.Filter
import app.adapter.ContactAdapter
import com.elmeza.volume.booter.equalizer.data.model.entity.Contact
import com.elmeza.volume.booter.equalizer.data.model.entity.History

/**
 * Filters ContactAdapter's rows by the typed text: kind 1 keeps the contacts, kind 2 the history
 * items, whose name contains the text, ignoring case. Blank text shows every row again. The
 * adapter's originalItems stay untouched; its items become the matches.
 */
class AdapterFilter(private val adapter: ContactAdapter, private val kind: Int) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        // A null constraint counts as blank, and outer spaces are trimmed, so "  ab " matches the
        // same rows as "ab".
        val text = constraint?.toString()?.trim().orEmpty()
        // A copy, so the background pass never iterates the adapter's own list.
        val source = ArrayList(adapter.originalItems)
        // Blank text returns the whole copy, so every original row comes back.
        val matches = if (text.isEmpty()) source else source.filter { item ->
            val name = when (kind) {
                // A row of the other type gives a null name and is dropped below.
                1 -> (item as? Contact)?.name
                else -> (item as? History)?.name
            }
            name != null && name.contains(text, ignoreCase = true)
        }
        return FilterResults().apply {
            values = matches
            count = matches.size
        }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        @Suppress("UNCHECKED_CAST")
        val matches = results?.values as? List<Any> ?: return
        // Clearing before adding keeps the rows from piling up across successive filter passes.
        adapter.items.clear()
        adapter.items.addAll(matches)
        adapter.notifyDataSetChanged()
    }
}
