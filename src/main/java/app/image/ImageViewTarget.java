/*
 * Image-loading target that puts images into an image view, stores the active request in the
 * view's tag and learns the view's size from layout. Size requests either answer at once or queue
 * in SizeDeterminer until a pre-draw listener fires; onLoadCleared drops both the listener and the
 * queue. Animated resources are started when set and then follow onStart and onStop.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.elmeza.volume.booter.equalizer.R;

import java.util.ArrayList;

import lifecycle.LifecycleScopeRef;
import observers.PreDrawSizeListener;
import requests.ImageRequest;
import requests.SingleImageRequest;
import transition.ImageTransition;
import transition.TransitionTarget;

public abstract class ImageViewTarget extends LifecycleTargetBase implements TransitionTarget {

  public Animatable animatable;
  public final SizeDeterminer sizeDeterminer;
  public final View view;

  public ImageViewTarget(AppCompatImageView appCompatImageView) {
    LifecycleScopeRef.checkNotNull(appCompatImageView);
    this.view = appCompatImageView;
    this.sizeDeterminer = new SizeDeterminer(appCompatImageView);
  }

  // Reports the size at once when both dimensions are known, otherwise waits for the next pre-draw pass.
  public final void getSize(ResponseHandlerRunnable callback) {
    SizeDeterminer sizeDeterminer = this.sizeDeterminer;
    int targetWidth = sizeDeterminer.getTargetWidth();
    int targetHeight = sizeDeterminer.getTargetHeight();
    boolean z = false;
    // A dimension counts as known when it is positive or equals Integer.MIN_VALUE; for example,
    // width 300 and height 0 leave the size unknown, so the callback is queued.
    boolean z3 = targetWidth > 0 || targetWidth == -2147483648;
    if (!z3 ? false : targetHeight <= 0 ? targetHeight == -2147483648 : true) {
      z = true;
    }
    if (z) {
      ((SingleImageRequest) callback).onSizeReady(targetWidth, targetHeight);
      return;
    }
    ArrayList arrayList = sizeDeterminer.pendingCallbacks;
    // Duplicate callbacks are ignored so a callback is queued only once.
    if (!arrayList.contains(callback)) {
      arrayList.add(callback);
    }
    // Only one pre-draw listener is registered per determiner; later requests just join the queue.
    if (sizeDeterminer.preDrawListener == null) {
      ViewTreeObserver viewTreeObserver = sizeDeterminer.view.getViewTreeObserver();
      PreDrawSizeListener preDrawListener = new PreDrawSizeListener(sizeDeterminer);
      sizeDeterminer.preDrawListener = preDrawListener;
      viewTreeObserver.addOnPreDrawListener(preDrawListener);
    }
  }

  public final void setRequest(ImageRequest request) {
    this.view.setTag(R.id.glide_custom_view_target_tag, request);
  }

  public final void removeCallback(ResponseHandlerRunnable callback) {
    this.sizeDeterminer.pendingCallbacks.remove(callback);
  }

  public final void onResourceReady(Object obj, ImageTransition transition) {
    // When there is no transition or the transition declines, the resource is set directly;
    // otherwise the transition has updated the view and only the animatable is tracked and
    // started.
    if (transition == null || !transition.apply(obj, this)) {
      setResource(obj);
      return;
    }
    if (obj instanceof Animatable) {
      Animatable animatable = (Animatable) obj;
      this.animatable = animatable;
      animatable.start();
      return;
    }
    this.animatable = null;
  }

  public final void onLoadFailed(Drawable drawable) {
    setResource(null);
    ((ImageView) this.view).setImageDrawable(drawable);
  }

  public final void onLoadStarted(Drawable drawable) {
    setResource(null);
    ((ImageView) this.view).setImageDrawable(drawable);
  }

  public final ImageRequest getRequest() {
    // The view tag with this id holds the request; any other object there is rejected with an
    // exception.
    Object tag = this.view.getTag(R.id.glide_custom_view_target_tag);
    ImageRequest request = null;
    if (tag != null) {
      if (tag instanceof ImageRequest) {
        request = (ImageRequest) tag;
      } else {
        throw new IllegalArgumentException(
            "You must not call setTag() on a view Glide is targeting");
      }
    }
    return request;
  }

  public final void onLoadCleared(Drawable drawable) {
    SizeDeterminer sizeDeterminer = this.sizeDeterminer;
    ViewTreeObserver viewTreeObserver = sizeDeterminer.view.getViewTreeObserver();
    // A dead observer cannot be edited, so the listener is removed only while the observer is
    // alive; the field and queue are reset either way so a later getSize registers afresh.
    if (viewTreeObserver.isAlive()) {
      viewTreeObserver.removeOnPreDrawListener(sizeDeterminer.preDrawListener);
    }
    sizeDeterminer.preDrawListener = null;
    sizeDeterminer.pendingCallbacks.clear();
    Animatable animatable = this.animatable;
    if (animatable != null) {
      animatable.stop();
    }
    // Clears the previous resource, then shows the given drawable.
    setResource(null);
    ((ImageView) this.view).setImageDrawable(drawable);
  }

  // Variant 0 shows bitmaps, every other variant shows drawables.
  public final void setResource(Object obj) {
    switch (((SwitchingImageTarget) this).variant) {
      case 0:
        {
          ((ImageView) this.view).setImageBitmap((Bitmap) obj);
          break;
        }
      default:
        ((ImageView) this.view).setImageDrawable((Drawable) obj);
        break;
    }
    // Animated resources start immediately and are kept for onStart and onStop; anything else,
    // including null, clears the tracked animatable.
    if (obj instanceof Animatable) {
      Animatable animatable = (Animatable) obj;
      this.animatable = animatable;
      animatable.start();
      return;
    }
    this.animatable = null;
  }

  public final String describe() {
    return "Target for: " + this.view;
  }

  /**
   * These lifecycle hooks resume and pause any running animation along with the host.
   */
  public final void onStart() {
    Animatable animatable = this.animatable;
    if (animatable != null) {
      animatable.start();
    }
  }

  public final void onStop() {
    Animatable animatable = this.animatable;
    if (animatable != null) {
      animatable.stop();
    }
  }

  public final String toString() {
    return describe();
  }
}
