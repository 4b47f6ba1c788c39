/*
 * Routes SearchView query text to a list filter, with kind setting the owner type the listener
 * expects: 0 a ContactRingtoneFragment, 1 a ConfigurationItemDetailActivity, and any other kind a
 * ConfigurationItemsSearchActivity. The owner is cast inside the callbacks, so an owner that does
 * not match its kind fails with a ClassCastException when a casting callback runs.
 */
package app.equalizer.ui2;

import androidx.appcompat.widget.SearchView;

import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity;
import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemsSearchActivity;

public final class SearchTextListener implements SearchView.OnQueryTextListener {
    public final Object owner;

    public final int kind;
    public SearchTextListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;

    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        // Kind 0 ignores this callback and filters only on a text change; kind 1 and any other
        // kind filter in both.
        switch (kind){
            case 0:
                break;
            case 1:
                ConfigurationItemDetailActivity detailActivity = (ConfigurationItemDetailActivity) owner;

                detailActivity.h.getFilter().filter(str);
                break;
            default:
                ConfigurationItemsSearchActivity searchActivity = (ConfigurationItemsSearchActivity)owner;

                searchActivity.b.e.getFilter().filter(str);
                break;

        }
        // Returning true reports the submit as handled, so SearchView does not run its own submit
        // action.
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        switch (kind){
            case 0:
                ContactRingtoneFragment fragment = (ContactRingtoneFragment)owner;

                // A null query leaves the adapter's current filter as it is.
                if (str != null) {

                    fragment.adapter.getFilter().filter(str);


                }
                break;
            case 1:
                ConfigurationItemDetailActivity detailActivity = (ConfigurationItemDetailActivity) owner;

                detailActivity.h.getFilter().filter(str);
                break;
            default:
                ConfigurationItemsSearchActivity searchActivity = (ConfigurationItemsSearchActivity)owner;

                searchActivity.b.e.getFilter().filter(str);
                break;

        }
        // Returning true tells SearchView the change was handled here.
        return true;
    }
}
