/*
 * Works out the pixel size an image view wants, minus padding, from its layout params, its
 * measured size or, for wrap-content, the screen. Queued size callbacks and the pre-draw listener
 * live here for ImageViewTarget to manage.
 */
package app.image;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

import lifecycle.LifecycleScopeRef;
import observers.PreDrawSizeListener;

public final class SizeDeterminer {

  /**
   * Holds the larger screen dimension, computed once and shared by all instances.
   */
  public static Integer cachedScreenSize;
  public final ArrayList pendingCallbacks = new ArrayList();
  public PreDrawSizeListener preDrawListener;
  public final View view;

  public SizeDeterminer(AppCompatImageView view) {
    this.view = view;
  }

  /**
   * Takes the view size, the layout param size and the total padding. For example, param 200 with
   * padding 16 gives 184, and param MATCH_PARENT (-1) with view 500 and padding 20 gives 480.
   */
  public final int getDimension(int i, int i2, int i3) {
    int i4 = i2 - i3;
    if (i4 > 0) {
      return i4;
    }
    int i5 = i - i3;
    if (i5 > 0) {
      return i5;
    }
    View view = this.view;
    // Returns 0 (not yet known) while layout is pending or the param is anything but WRAP_CONTENT
    // (-2); only a laid-out wrap-content view falls back to the screen size.
    if (view.isLayoutRequested() || i2 != -2) {
      return 0;
    }
    if (Log.isLoggable("ViewTarget", 4)) {
      Log.i(
          "ViewTarget",
          "Glide treats LayoutParams.WRAP_CONTENT as a request for an image the size of this"
              + " device's screen dimensions. If you want to load the original image and are ok"
              + " with the corresponding memory cost and OOMs (depending on the input size), use"
              + " override(Target.SIZE_ORIGINAL). Otherwise, use LayoutParams.MATCH_PARENT, set"
              + " layout_width and layout_height to fixed dimension, or use .override() with fixed"
              + " dimensions.");
    }
    Context context = view.getContext();
    if (cachedScreenSize == null) {
      WindowManager windowManager = (WindowManager) context.getSystemService("window");
      LifecycleScopeRef.checkNotNull(windowManager);
      Display defaultDisplay = windowManager.getDefaultDisplay();
      Point point = new Point();
      defaultDisplay.getSize(point);
      cachedScreenSize = Math.max(point.x, point.y);
    }
    Integer num = cachedScreenSize;
    return num.intValue();
  }

  public final int getTargetHeight() {
    View view = this.view;
    int paddingTop = view.getPaddingTop() + view.getPaddingBottom();
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    // Missing layout params count as 0, so only the measured height minus padding can be used.
    return getDimension(view.getHeight(), layoutParams != null ? layoutParams.height : 0, paddingTop);
  }

  public final int getTargetWidth() {
    View view = this.view;
    int paddingRight = view.getPaddingRight() + view.getPaddingLeft();
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    return getDimension(view.getWidth(), layoutParams != null ? layoutParams.width : 0, paddingRight);
  }
}
