/*
 * Pager adapter that creates one AdUnitsFragment per entry in items when it is constructed. Each
 * fragment's arguments carry its position as "index" and "type" 0. Each page title is the string
 * resource named by the matching h_2 entry's c. Only the current fragment is resumed, per
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
 */
package app.testsuite;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import q7.h_2;

import app.mediation.ui.AdUnitsFragment;

public final class TestPagerAdapter extends FragmentStatePagerAdapter {
    public final Context context;
    public final List items;
    public final ArrayList fragments = new ArrayList();

    public TestPagerAdapter(
            @NonNull FragmentManager manager,
            @NonNull Context context,
            @NonNull List items) {
        super(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.items = items;
        // Pages are built once here, and getCount reads fragments, so entries added to items later
        // get no page, though getPageTitle still indexes items directly.
        for (int index = 0; index < items.size(); index++) {
            Bundle bundle = new Bundle();
            // The stored index equals the page position, so page i's fragment and its title refer
            // to the same entry in items.
            bundle.putInt("index", index);
            bundle.putInt("type", 0);
            Fragment fragment = new AdUnitsFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int index) {
        return (Fragment) fragments.get(index);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return context.getResources().getString(((h_2) items.get(i)).c);
    }
}
