/*
 * Wraps either a URI or a drawable as a native ad image with a fixed scale of 1. Each constructor
 * sets one field and leaves the other null.
 */
package app.ads3;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

public final class NativeAdImage extends NativeAd.Image {
    public Uri uri;
    public Drawable drawable;

    public NativeAdImage(Uri uri) {
        this.uri = uri;
    }
    public NativeAdImage(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public double getScale() {
        return 1.0D;
    }

    @Override
    public Uri getUri() {
        return this.uri;
    }
}
