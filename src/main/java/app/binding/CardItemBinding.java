/*
 * Abstract data-binding base for a card holding a thumbnail image and a VIP badge image. Its
 * static inflate delegates to ThumbnailItemBinding, which supplies the two image views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    public final AppCompatImageView thumbnail;

    public final AppCompatImageView vipBadge;

    static {
        DEFAULT_FLAGS = 0;
    }

    public CardItemBinding(View view,
                           AppCompatImageView view2,
                           AppCompatImageView view3) {
        // The root goes to ViewDataBinding; the two images are stored in argument order, thumbnail
        // first and then the badge.
        super(view);
        thumbnail = view2;
        vipBadge = view3;
    }

    /** The theme card (layout item_theme); its Impl is ThumbnailItemBinding. */
    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ThumbnailItemBinding.inflate(inflater, parent, attachToParent);
    }

    /** The card at the root. */
    public CardView getCard() {
        // The cast assumes the layout's root is a CardView; any other root throws
        // ClassCastException.
        return (CardView) getRoot();
    }
}
