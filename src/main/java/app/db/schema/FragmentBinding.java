/*
 * One binding class serves two layouts, and a constructor flag picks which views it looks up. bind
 * wraps the customize layout's root, while inflate builds the music-source layout. The toolbar is
 * bound in both forms. settings is the only mutable field and is never set in this class;
 * currentSettings returns whatever a caller stored there.
 */
package app.db.schema;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elmeza.volume.booter.equalizer.R;
import com.google.android.material.tabs.TabLayout;

import app.binding.ToolbarBinding;

/**
 * R8 merged several app view bindings here. The customize screen (layout fragment_widget, through
 * bind): the toolbar, the theme list, "see all" and the widget grid. The music-source screen
 * (layout activity_source_playing, through inflate): the toolbar, the tabs over their pager, the
 * banner and the container pushed screens go into. Each form leaves the other form's fields null;
 * editText is read by ClickHandler2's kind 7, whose layout no screen inflates, so it stays null.
 */
public final class FragmentBinding {
    public final ConstraintLayout root;
    public final ToolbarBinding toolbar;
    public final RecyclerView rcvTheme;
    public final RecyclerView rcvWidget;
    public final AppCompatTextView tvSeeAll;
    public final AppCompatTextView tvHeader;
    public final AppCompatTextView tvSubtitle;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final ConstraintLayout bannerBottom;
    public final FrameLayout fragmentSource;
    public final Object editText;
    /** Crashlytics' settings controller's form (WidgetDao.create) reads its current settings here; the view forms leave it null. */
    public Object settings;

    /**
     * sourceScreen is true only when called from inflate and false only when called from bind. It
     * decides which half of the fields is looked up.
     */
    private FragmentBinding(@NonNull final ConstraintLayout root, final boolean sourceScreen) {
        this.root = root;
        // Looked up in both forms, so both layouts need a view under R.id.toolbar.
        this.toolbar = ToolbarBinding.bind(required(root, R.id.toolbar));
        // bind sets rcvTheme through tvSubtitle and leaves viewPager through fragmentSource null;
        // inflate does the reverse. Callers must therefore null-check any field that belongs to
        // the other layout.
        this.rcvTheme = sourceScreen ? null : required(root, R.id.rcvTheme);
        this.rcvWidget = sourceScreen ? null : required(root, R.id.rcvWidget);
        this.tvSeeAll = sourceScreen ? null : required(root, R.id.tvSeeAll);
        this.tvHeader = sourceScreen ? null : required(root, R.id.tvHeader);
        this.tvSubtitle = sourceScreen ? null : required(root, R.id.tvSubtitle);
        this.viewPager = sourceScreen ? required(root, R.id.viewPager) : null;
        this.tabLayout = sourceScreen ? required(root, R.id.tabLayout) : null;
        this.bannerBottom = sourceScreen ? required(root, R.id.bannerBottom) : null;
        this.fragmentSource = sourceScreen ? required(root, R.id.fragmentSource) : null;
        // No form looks this view up, so editText is null on every binding made here.
        this.editText = null;
    }

    public Object currentSettings() {
        // Null until some caller assigns settings, since nothing in this class sets it.
        return settings;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /** The customize screen's binding over an inflated fragment_widget. */
    @NonNull
    public static FragmentBinding bind(@NonNull final View rootView) {
        return new FragmentBinding((ConstraintLayout) rootView, false);
    }

    /** The music-source screen's binding: inflates activity_source_playing. */
    @NonNull
    public static FragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflated with a null parent, so the root's own layout_ attributes are dropped and
        // whoever adds the view supplies its layout params.
        final View root = inflater.inflate(R.layout.activity_source_playing, null, false);
        return new FragmentBinding((ConstraintLayout) root, true);
    }
}
