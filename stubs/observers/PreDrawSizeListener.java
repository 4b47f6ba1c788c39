// Stands in for Glide's ViewTarget.SizeDeterminer.SizeDeterminerLayoutListener (private there):
// before a draw, once the view's size is known, it hands the size to the waiting requests and
// stops listening.
package observers;

import android.view.ViewTreeObserver;
import app.image.ResponseHandlerRunnable;
import app.image.SizeDeterminer;
import java.util.ArrayList;

public final class PreDrawSizeListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * A strong reference, where Glide's own listener keeps only a weak one.
     */
    private final SizeDeterminer sizeDeterminer;

    public PreDrawSizeListener(SizeDeterminer sizeDeterminer) {
        this.sizeDeterminer = sizeDeterminer;
    }

    @Override
    public boolean onPreDraw() {
        int width = sizeDeterminer.getTargetWidth();
        int height = sizeDeterminer.getTargetHeight();
        // Unlike Glide, an empty request list does not stop it detaching.
        if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
            for (Object callback : new ArrayList<Object>(sizeDeterminer.pendingCallbacks)) {
                ((ResponseHandlerRunnable) callback).onSizeReady(width, height);
            }
            sizeDeterminer.pendingCallbacks.clear();
            ViewTreeObserver observer = sizeDeterminer.view.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(this);
            }
            sizeDeterminer.preDrawListener = null;
        }
        return true;
    }
}
