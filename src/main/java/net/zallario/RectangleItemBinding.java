/*
 * The constructor that ran decides which fields hold views. The public four-argument one sets
 * root, layoutRoot and tvValue. bind, which inflate calls, goes through the private one, which
 * finds the toolbar and the widget grid under the given root. The request constructor sets every
 * view field to null. Code reading a binding must therefore know which form it holds before it
 * touches a field.
 */
package net.zallario;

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

import com.elmeza.volume.booter.equalizer.R;

/**
 * R8 merged two app view bindings here. The rectangle variant of a volume preset row: the
 * rectangle's root, its inner layout and its value text. The widget-user screen (layout
 * activity_widget_user, through bind/inflate): the toolbar with its back icon and title, and the
 * grid of widget styles. Each form leaves the other form's fields null.
 */
public final class RectangleItemBinding {
    public final ConstraintLayout root;
    public final Object layoutRoot;
    public final Object tvValue;
    public final Toolbar toolbar;
    public final RecyclerView rcvWidget;
    // Read by app/ads4/DataTable (R8's third kind here): its value lists and labels.
    public Object firstValues, labels, secondValues;

    // The last argument only selects this constructor and is not stored.
    public RectangleItemBinding(@NonNull final ConstraintLayout root, @NonNull final Object layoutRoot,
                                @NonNull final Object tvValue, final int variant) {
        this.root = root;
        this.layoutRoot = layoutRoot;
        this.tvValue = tvValue;
        this.toolbar = null;
        this.rcvWidget = null;
    }

    private RectangleItemBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.layoutRoot = null;
        this.tvValue = null;
        // The toolbar's icon and title are then looked up under the toolbar's own root, not under
        // the screen root.
        this.toolbar = new Toolbar(required(root, R.id.toolbar));
        this.rcvWidget = required(root, R.id.rcvWidget);
    }

    // Flurry's HTTP request (R8's fourth kind here): its watch on the response, told when the status code has come.
    public RectangleItemBinding(final HttpRequestTask request) {
        // The request is not stored, so this form keeps nothing of it.
        this.root = null;
        this.layoutRoot = null;
        this.tvValue = null;
        this.toolbar = null;
        this.rcvWidget = null;
    }

    /** No timer watches the request here, so there is nothing to stop. */
    public void onResponseReceived() {
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RectangleItemBinding bind(@NonNull final View rootView) {
        // The cast is unchecked, so rootView must be the layout's ConstraintLayout root; any other
        // view throws ClassCastException.
        return new RectangleItemBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static RectangleItemBinding inflate(@NonNull final LayoutInflater inflater,
                                               @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing false makes inflate return the layout's root rather than parent, which bind
        // needs for its cast; the root is added by hand only when attachToParent is set and a
        // parent exists, so a null parent returns an unattached binding.
        final View root = inflater.inflate(R.layout.activity_widget_user, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The widget-user screen's included layout_toolbar: back icon and title. */
    public static final class Toolbar {
        public final ConstraintLayout root;
        public final AppCompatImageView imgLeft;
        public final AppCompatTextView title;

        /**
         * Package-private, so only code in net.zallario builds a Toolbar.
         */
        Toolbar(@NonNull final ConstraintLayout root) {
            this.root = root;
            this.imgLeft = required(root, R.id.imgLeft);
            this.title = required(root, R.id.tvTitle);
        }
    }
}
