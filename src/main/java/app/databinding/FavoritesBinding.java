/*
 * Binds every view of the volume tab's layout once and keeps them in final fields. inflate creates
 * the layout and passes it to bind, while bind wraps a root that was inflated elsewhere, so both
 * paths give the same fields. One view is exposed under two names, so code written against either
 * name drives the same bar.
 */
package app.databinding;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elmeza.volume.booter.equalizer.R;
import com.elmeza.volume.booter.equalizer.ui.custom.AnalogControllerView;
import com.elmeza.volume.booter.equalizer.ui.custom.ShaderSeekArc;
import com.elmeza.volume.booter.equalizer.ui.custom.SoundSeekBarView;
import com.elmeza.volume.booter.equalizer.ui.custom.SoundVisualizerBarView;

/**
 * Holds the views of the volume tab (layout favorites): the sound dial, the seek dial, the arcs,
 * the level text, the preset list and the themed decorations.
 */
public final class FavoritesBinding {

    public final ConstraintLayout root;
    public final SoundVisualizerBarView visualizerBar;
    public final ShaderSeekArc seekArc;
    public final ShaderSeekArc progressColorArc;
    public final ShaderSeekArc shaderSeekArc;
    public final SoundSeekBarView soundSeekBar;
    public final AnalogControllerView analogController;
    public final AppCompatImageView imgThumb;
    public final AppCompatImageView imgDecorateCenter;
    public final AppCompatTextView tvVolume;
    public final LottieAnimationView leftLottie;
    public final LottieAnimationView centerLottie;
    public final LottieAnimationView rightLottie;
    public final LottieAnimationView musicAnimation;
    public final LottieAnimationView musicAnimationSecondary;
    /** The now-playing callback's name for visualizerBar. */
    public final SoundVisualizerBarView soundVisualizerBar;
    public final SoundSeekBarView sbVolume;
    public final RecyclerView rcvVolume;

    private FavoritesBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        // Each view is found under root by its id. The lookups all happen here once, so every
        // field is set before the binding is returned.
        this.visualizerBar = required(root, R.id.visualizerBar);
        this.seekArc = required(root, R.id.seekArc);
        this.progressColorArc = required(root, R.id.progressColorArc);
        this.shaderSeekArc = required(root, R.id.shaderSeekArc);
        this.soundSeekBar = required(root, R.id.soundSeekBar);
        this.analogController = required(root, R.id.analogController);
        this.imgThumb = required(root, R.id.imgThumb);
        this.imgDecorateCenter = required(root, R.id.imgDecorateCenter);
        this.tvVolume = required(root, R.id.tvVolume);
        this.leftLottie = required(root, R.id.leftLottie);
        this.centerLottie = required(root, R.id.centerLottie);
        this.rightLottie = required(root, R.id.rightLottie);
        this.musicAnimation = required(root, R.id.musicAnimation);
        this.musicAnimationSecondary = required(root, R.id.musicAnimationSecondary);
        // This is an alias, not a second lookup: both fields hold the same object, so styling one
        // styles the other. Java requires a final field to be assigned before it is read, so this
        // line must stay after visualizerBar is set.
        this.soundVisualizerBar = visualizerBar;
        this.sbVolume = required(root, R.id.sbVolume);
        this.rcvVolume = required(root, R.id.rcvVolume);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FavoritesBinding inflate(@NonNull final LayoutInflater inflater,
                                           @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated without attaching, so parent only supplies layout params and the returned view
        // is the layout's own root.
        final View root = inflater.inflate(R.layout.favorites, parent, false);
        // The view is attached by hand only when a parent exists; a null parent leaves it detached
        // whatever attachToParent says.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Routed through bind so a freshly inflated root and one inflated elsewhere are wrapped
        // the same way.
        return bind(root);
    }

    @NonNull
    public static FavoritesBinding bind(@NonNull final View rootView) {
        // The view must be the layout's ConstraintLayout root; any other type throws
        // ClassCastException here.
        return new FavoritesBinding((ConstraintLayout) rootView);
    }
}
