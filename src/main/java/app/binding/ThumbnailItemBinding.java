/*
 * Concrete data binding for the theme card. The constructor collects the card's views into a
 * five-slot array keyed by VIEW_ID_MAP, keeps the thumbnail and VIP badge, tags the root with this
 * binding and requests a rebind. executeBindings only clears dirtyFlags, which hasPendingBindings
 * reads under the same lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmeza.volume.booter.equalizer.R;

public final class ThumbnailItemBinding extends CardItemBinding {
    /**
     * Maps four layout ids to array slots 1 to 4. Slot 0 is left for the root, which the
     * constructor reads as the CardView.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Starts at -1, is set to 1 by the constructor and becomes 0 after executeBindings. Any
     * nonzero value counts as pending.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.imgBg, 1);
        VIEW_ID_MAP.put(R.id.layoutThumb, 2);
        VIEW_ID_MAP.put(R.id.imgThumb, 3);
        VIEW_ID_MAP.put(R.id.img_vip, 4);
    }

    public ThumbnailItemBinding(@NonNull final View view) {
        // bindViews is static, so it can run before the superclass constructor. Its result feeds
        // both the super call and the rest of the setup.
        this(view, bindViews(view));
    }

    private ThumbnailItemBinding(@NonNull final View view,
                                 @NonNull final Object[] array) {
        super(view, (AppCompatImageView) array[3], (AppCompatImageView) array[4]);
        // Slots 1 and 2 are read but not kept, which is why getImgBg finds the background again by
        // id.
        final AppCompatImageView imageView = (AppCompatImageView) array[1];
        final ConstraintLayout constraintLayout = (ConstraintLayout) array[2];
        ((CardView) array[0]).setTag((Object) null);
        // Tags the root with this binding under the dataBinding id, then marks the binding dirty
        // and asks for a rebind.
        view.setTag(R.id.dataBinding, (Object) this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    // Collects the views of the layout, indexed as in VIEW_ID_MAP.
    private static Object[] bindViews(final View view) {
        final Object[] array = new Object[5];
        ViewDataBinding.t(view, array, VIEW_ID_MAP, true);
        return array;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /** Inflates item_theme and binds it. */
    public static ThumbnailItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_theme, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ThumbnailItemBinding(root);
    }

    /** The selection border behind the thumbnail. */
    public AppCompatImageView getImgBg() {
        // Looks the view up on every call, since the constructor keeps no reference to it.
        return getRoot().findViewById(R.id.imgBg);
    }

    public AppCompatImageView getImgThumb() {
        return thumbnail;
    }

    public AppCompatImageView getImgVip() {
        return vipBadge;
    }
}
