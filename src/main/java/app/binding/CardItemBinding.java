package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base that exposes the thumbnail and VIP badge image views.
 */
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
        super(view);
        thumbnail = view2;
        vipBadge = view3;
    }
}
