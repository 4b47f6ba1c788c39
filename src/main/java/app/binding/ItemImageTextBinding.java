/*
 * Holds a row's root, one icon and a title as the caller passes them, with a getter for the root.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemImageTextBinding {
  public final AppCompatImageView iconView;

  public final AppCompatTextView titleText;

  public final ConstraintLayout rootLayout;

  // The last argument only selects this constructor and is not stored.
  public ItemImageTextBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatImageView iconView, @NonNull final AppCompatTextView titleText,
      final int variant) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  /**
   * Returns the root given to the constructor; nothing in this class inflates or looks up views.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }
}
