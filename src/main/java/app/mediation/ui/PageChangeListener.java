/*
 * Reacts only to page selection: it finds the PageItem at the chosen position in the activity's
 * d.c list and wraps that item's ItemConfig in a u with argument 19. It then passes the u and the
 * activity to e_2.o. The scroll callbacks do nothing.
 */
package app.mediation.ui;

import android.support.v4.media.session.u;

import androidx.viewpager.widget.ViewPager;

import com.google.android.ads.mediationtestsuite.activities.HomeActivity;

import config.ItemConfig;

import pages.PageItem;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final HomeActivity activity;

    public PageChangeListener (HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected (int position) {
        HomeActivity act = activity;
        // position must be a valid index into d.c, or get throws.
        ItemConfig configuration = ((PageItem) act.d.c.get(position)).configuration;
        u task = new u(configuration, 19);
        com.bumptech.glide.e_2.o(task, act);
    }

    @Override public final void onPageScrollStateChanged(int state) {}
    @Override public final void onPageScrolled(int position, float offset, int offsetPixels) {}
}
