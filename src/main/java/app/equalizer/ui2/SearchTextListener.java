package app.equalizer.ui2;

import androidx.appcompat.widget.d3_2;

import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity;
import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemsSearchActivity;

/**
 * Search listener shared by several screens; kind fixes the owner's runtime type and a mismatch
 * throws ClassCastException.
 */
public final class SearchTextListener implements d3_2 {
    public final Object owner;

    public final int kind;
    public SearchTextListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;

    }

    @Override
    public final void b(String str) {
        // Kind 0 ignores this callback and filters only in a; kind 1 and any other kind filter in
        // both.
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

    }

    @Override
    public final void a(String str) {
        switch (kind){
            case 0:
                ContactRingtoneFragment fragment = (ContactRingtoneFragment)owner;

                // A null query is ignored, so the last filter stays in place.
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
    }
}
