/*
 * Holds the activity_main views under short names. inflate looks up eleven required views one by
 * one with ViewBindings.findChildViewById. The first view that is absent stops the chain, and a
 * NullPointerException is thrown naming that view's resource. Three views are also kept under a
 * second field: n and seekBar, p and songTitle, q and viewPager each point to one object. imgPlay
 * sits outside the required chain and is looked up separately in the constructor.
 */
package com.elmeza.volume.booter.equalizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elmeza.volume.booter.equalizer.R;
import com.elmeza.volume.booter.equalizer.ui.custom.TabLayoutIndicatorView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the main screen: the fragment container (d), the tab pager (q, also
 * viewPager), the tab bar (o) with its indicator (l), and the floating mini-player (m) with its
 * title (p, also songTitle), next (g), previous (i), source icon (j) and seek bar (n, also
 * seekBar). f is the image shown only in theme 10.
 */
public final class ActivityMainBinding {

    /**
     * Private, and reachable only through a().
     */
    private final ConstraintLayout rootView;
    public final FrameLayout d;
    public final AppCompatImageView f;
    public final AppCompatImageView g;
    public final AppCompatImageView i;
    public final AppCompatImageView j;
    public final TabLayoutIndicatorView l;
    public final ConstraintLayout m;
    public final AppCompatSeekBar n;
    public final TabLayout o;
    public final AppCompatTextView p;
    public final ViewPager2 q;
    public final AppCompatSeekBar seekBar;
    public final AppCompatTextView songTitle;
    public final ViewPager2 viewPager;
    /** The mini-player's play button (a playlist row of the Music tab has an imgPlay too). */
    public final AppCompatImageView imgPlay;

    /**
     * Public, so a caller that already holds the views can build a binding without inflating.
     * Apart from imgPlay, the constructor does no lookups.
     */
    public ActivityMainBinding(@NonNull final ConstraintLayout rootView,
                               @NonNull final FrameLayout frameContainer,
                               @NonNull final AppCompatImageView imgThemeTen,
                               @NonNull final AppCompatImageView imgNext,
                               @NonNull final AppCompatImageView imgPrevious,
                               @NonNull final AppCompatImageView imgSelectSource,
                               @NonNull final TabLayoutIndicatorView tabIndicator,
                               @NonNull final ConstraintLayout layoutFloating,
                               @NonNull final AppCompatSeekBar seekBar,
                               @NonNull final TabLayout tabLayout,
                               @NonNull final AppCompatTextView songTitle,
                               @NonNull final ViewPager2 viewPager) {
        this.rootView = rootView;
        this.d = frameContainer;
        this.f = imgThemeTen;
        this.g = imgNext;
        this.i = imgPrevious;
        this.j = imgSelectSource;
        this.l = tabIndicator;
        this.m = layoutFloating;
        // n and seekBar get the same view, so a listener set through either name acts on one
        // widget.
        this.n = seekBar;
        this.seekBar = seekBar;
        this.o = tabLayout;
        // Same pairing: p and songTitle are one text view.
        this.p = songTitle;
        this.songTitle = songTitle;
        // Same pairing: q and viewPager are one pager.
        this.q = viewPager;
        this.viewPager = viewPager;
        // findViewById searches the whole tree under rootView and returns the first match. It is
        // not checked here, so imgPlay is null when the tree has no view with that id.
        this.imgPlay = rootView.findViewById(R.id.imgPlay);
    }

    @NonNull
    public ConstraintLayout a() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // No parent is given, so the root is built without parent layout params.
        final View inflate = layoutInflater.inflate(R.layout.activity_main, null, false);
        // missingId always names the view being looked up, so the exception reports the first one
        // that is absent.
        int missingId = R.id.frameContainer;
        // Each nested if runs its lookup only when every earlier view was found. findChildViewById
        // searches only inside the inflated tree.
        final FrameLayout frameContainer = ViewBindings.findChildViewById(inflate, R.id.frameContainer);
        if (frameContainer != null) {
            missingId = R.id.imgThemeTen;
            final AppCompatImageView imgThemeTen = ViewBindings.findChildViewById(inflate, R.id.imgThemeTen);
            if (imgThemeTen != null) {
                missingId = R.id.imgNext;
                final AppCompatImageView imgNext = ViewBindings.findChildViewById(inflate, R.id.imgNext);
                if (imgNext != null) {
                    missingId = R.id.imgPrevious;
                    final AppCompatImageView imgPrevious = ViewBindings.findChildViewById(inflate, R.id.imgPrevious);
                    if (imgPrevious != null) {
                        missingId = R.id.imgSelectSource;
                        final AppCompatImageView imgSelectSource =
                                ViewBindings.findChildViewById(inflate, R.id.imgSelectSource);
                        if (imgSelectSource != null) {
                            missingId = R.id.tabIndicator;
                            final TabLayoutIndicatorView tabIndicator =
                                    ViewBindings.findChildViewById(inflate, R.id.tabIndicator);
                            if (tabIndicator != null) {
                                missingId = R.id.layoutFloating;
                                final ConstraintLayout layoutFloating =
                                        ViewBindings.findChildViewById(inflate, R.id.layoutFloating);
                                if (layoutFloating != null) {
                                    missingId = R.id.seekBar;
                                    final AppCompatSeekBar seekBar = ViewBindings.findChildViewById(inflate, R.id.seekBar);
                                    if (seekBar != null) {
                                        missingId = R.id.tabLayout;
                                        final TabLayout tabLayout = ViewBindings.findChildViewById(inflate, R.id.tabLayout);
                                        if (tabLayout != null) {
                                            missingId = R.id.songTitle;
                                            final AppCompatTextView songTitle =
                                                    ViewBindings.findChildViewById(inflate, R.id.songTitle);
                                            if (songTitle != null) {
                                                missingId = R.id.viewPager;
                                                final ViewPager2 viewPager =
                                                        ViewBindings.findChildViewById(inflate, R.id.viewPager);
                                                if (viewPager != null) {
                                                    // All eleven views were found. The cast assumes
                                                    // activity_main's root element is a
                                                    // ConstraintLayout.
                                                    return new ActivityMainBinding((ConstraintLayout) inflate,
                                                            frameContainer, imgThemeTen, imgNext, imgPrevious,
                                                            imgSelectSource, tabIndicator, layoutFloating, seekBar,
                                                            tabLayout, songTitle, viewPager);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. Example: if tabIndicator is absent,
        // missingId was set to R.id.tabIndicator just before its lookup, so the message ends with
        // that id's full resource name in package:id/tabIndicator form.
        final String string = inflate.getResources().getResourceName(missingId);
        // The failure is a NullPointerException, so a caller catching only other exception types
        // will not stop it.
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
