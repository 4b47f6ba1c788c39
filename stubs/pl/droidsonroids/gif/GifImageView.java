// Stand-in for android-gif-drawable's pl.droidsonroids.gif.GifImageView (its decoder is a native
// library Robolectric can't load): an ImageView whose image resources come as GifDrawable.
package pl.droidsonroids.gif;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageResource(int resId) {
        // Every resource becomes a GifDrawable here, even one that is not a GIF; the library falls
        // back to a plain drawable for those.
        Drawable frames = getContext().getDrawable(resId);
        setImageDrawable(frames == null ? null : new GifDrawable(frames));
    }
}
