/*
 * Binds the source-list screen. inflate loads the fragment_source layout, then looks up each
 * required child by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names it. When all are found, the constructor stores them. It also
 * exposes the toolbar's icon and title, plus aliases of the root and the overlay, so some views
 * can be reached through more than one field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elmeza.volume.booter.equalizer.R;

public final class FragmentSourceBinding {

    public final ConstraintLayout bannerBottom;
    public final ConstraintLayout layoutProgress;
    public final LottieAnimationView loadingView;
    public final RecyclerView sourceList;
    public final ToolbarBinding toolbar;
    public final AppCompatTextView doneText;
    public final View overlayView;
    /**
     * rootLayout and root hold the same root view, and overlayView and view hold the same overlay.
     * The constructor sets both names of each pair.
     */
    public final ConstraintLayout rootLayout;
    /** The toolbar's back icon and title, as the theme collector (ResultCollector kind 0) tints them, and the overlay it hides. */
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final View view;
    public final ConstraintLayout root;

    /**
     * Reads imgLeft and tvTitle from the toolbar binding, so toolbarView must already be bound and
     * non-null.
     */
    public FragmentSourceBinding(@NonNull final ConstraintLayout rootView,
                                 @NonNull final ConstraintLayout constraintLayout,
                                 @NonNull final ConstraintLayout constraintLayout2,
                                 @NonNull final LottieAnimationView lottieProgressBar,
                                 @NonNull final RecyclerView recyclerView,
                                 @NonNull final ToolbarBinding toolbarView,
                                 @NonNull final AppCompatTextView textView,
                                 @NonNull final View view) {
        this.rootLayout = rootView;
        this.bannerBottom = constraintLayout;
        this.layoutProgress = constraintLayout2;
        this.loadingView = lottieProgressBar;
        this.sourceList = recyclerView;
        this.toolbar = toolbarView;
        this.doneText = textView;
        this.overlayView = view;
        this.iconView = toolbarView.imgLeft;
        this.titleView = toolbarView.tvTitle;
        this.view = view;
        this.root = rootView;
    }

    @NonNull
    public static FragmentSourceBinding inflate(@NonNull final LayoutInflater layoutInflater,
                                                @Nullable final ViewGroup viewGroup) {
        final View inflate;
        // Inflated without attaching to viewGroup: the parent only supplies layout parameters, and
        // adding the root is left to the caller.
        inflate = layoutInflater.inflate(R.layout.fragment_source, viewGroup, false);
        // missingId is advanced before each lookup, so when a lookup returns null control falls
        // through to the throw carrying that view's id. For example, if bannerBottom,
        // layoutProgress, loading and progressBar exist but rcvSource does not, missingId is
        // R.id.rcvSource when the throw runs.
        int missingId = R.id.bannerBottom;
        final ConstraintLayout constraintLayout2 =
                (ConstraintLayout) views.ViewFinder.findChildView(R.id.bannerBottom,inflate);
        if (constraintLayout2 != null) {
            missingId = R.id.layoutProgress;
            final ConstraintLayout constraintLayout4 =
                    (ConstraintLayout) views.ViewFinder.findChildView(R.id.layoutProgress,inflate);
            if (constraintLayout4 != null) {
                missingId = R.id.loading;
                // The loading view must exist for the chain to continue, but only the progressBar
                // view found next is passed to the constructor.
                final LottieAnimationView lottieAnimationView =
                        (LottieAnimationView) views.ViewFinder.findChildView(R.id.loading,inflate);
                if (lottieAnimationView != null) {
                    missingId = R.id.progressBar;
                    final LottieAnimationView lottieAnimationView2 =
                            (LottieAnimationView) views.ViewFinder.findChildView(R.id.progressBar,inflate);
                    if (lottieAnimationView2 != null) {
                        missingId = R.id.rcvSource;
                        final RecyclerView recyclerView =
                                (RecyclerView) views.ViewFinder.findChildView(R.id.rcvSource,inflate);
                        if (recyclerView != null) {
                            missingId = R.id.toolbar;
                            final View viewToolbar =
                                    views.ViewFinder.findChildView(R.id.toolbar,inflate);
                            if (viewToolbar != null) {
                                // The toolbar is bound as soon as it is found, before tvDone and
                                // viewOverlay are checked. If either of those is missing, the
                                // method still throws and the bound toolbar is dropped.
                                final ToolbarBinding toolbarBinding =
                                        ToolbarBinding.bind(viewToolbar);
                                missingId = R.id.tvDone;
                                final AppCompatTextView textView =
                                        (AppCompatTextView) views.ViewFinder.findChildView(R.id.tvDone,inflate);
                                if (textView != null) {
                                    missingId = R.id.viewOverlay;
                                    final View view2 =
                                            views.ViewFinder.findChildView(R.id.viewOverlay,inflate);
                                    if (view2 != null) {
                                        // The cast assumes the layout root is a ConstraintLayout.
                                        return new FragmentSourceBinding((ConstraintLayout) inflate,
                                                constraintLayout2, constraintLayout4, lottieAnimationView2,
                                                recyclerView, toolbarBinding, textView, view2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its full resource name, so the message
        // identifies the view by name rather than by number.
        final String string = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    /** The add button ClickHandler2 disables while a video is added: the done text. */
    public AppCompatTextView getBtnAdd() {
        // Returns the same view as the doneText field.
        return doneText;
    }
}
