/*
 * Image view target whose variant picks bitmap (0) or drawable display in setResource.
 */
package app.image;

import androidx.appcompat.widget.AppCompatImageView;

public final class SwitchingImageTarget extends ImageViewTarget {

  public final int variant;

  public SwitchingImageTarget(
      AppCompatImageView appCompatImageView, int i) {
    super(appCompatImageView);
    this.variant = i;
  }
}
