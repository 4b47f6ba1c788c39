// Stand-in for android-gif-drawable's pl.droidsonroids.gif.GifDrawable (its decoder is a native
// library Robolectric can't load). It wraps the drawable Android itself loads for the resource and
// starts or stops it when that drawable is animatable.
package pl.droidsonroids.gif;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

public class GifDrawable extends DrawableWrapper implements Animatable {
    private boolean running;

    /**
     * Unlike the library's GifDrawable, which decodes the GIF itself, this stub only wraps a
     * drawable that is already loaded.
     */
    public GifDrawable(Drawable frames) {
        super(frames);
    }

    @Override
    public void start() {
        running = true;
        if (getDrawable() instanceof Animatable) ((Animatable) getDrawable()).start();
    }

    @Override
    public void stop() {
        running = false;
        if (getDrawable() instanceof Animatable) ((Animatable) getDrawable()).stop();
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
