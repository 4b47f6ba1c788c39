// Stand-in for the list filter R8 merged into s0.d_2 (kind 3: the suite's ad-unit list): the items
// whose text holds the query, all of them for an empty one.
package s0;

import android.widget.Filter;
import app.testsuite.TestListAdapter;
import java.util.ArrayList;
import java.util.List;

public final class d_2 extends Filter {
    private final TestListAdapter adapter;

    /**
     * The kind argument is dropped, so every instance filters by a plain text match.
     */
    public d_2(TestListAdapter adapter, int kind) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence query) {
        List<Object> items = new ArrayList<>();
        for (Object item : adapter.allItems) {
            if (query == null || String.valueOf(item).contains(query)) items.add(item);
        }
        FilterResults results = new FilterResults();
        results.values = items;
        results.count = items.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence query, FilterResults results) {
        adapter.filterText = query;
        adapter.visibleItems = (List) results.values;
        adapter.notifyDataSetChanged();
    }
}
