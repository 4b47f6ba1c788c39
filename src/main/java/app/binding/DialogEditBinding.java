/*
 * Holds the views of an edit dialog that the caller has already found and stores them as given.
 * The root, both buttons, the edit box and the name field are exposed through getters; the icon
 * and title are reachable only through their public fields.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogEditBinding {
  public final AppCompatButton firstButton;

  public final AppCompatButton secondButton;

  public final AppCompatEditText editText;

  public final AppCompatImageView iconView;

  public final ConstraintLayout contentLayout;

  public final AppCompatTextView titleText;

  public final ConstraintLayout rootLayout;

  // The last argument only selects this constructor and is not stored.
  public DialogEditBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatButton firstButton, @NonNull final AppCompatButton secondButton,
      @NonNull final AppCompatEditText editText, @NonNull final AppCompatImageView iconView,
      @NonNull final ConstraintLayout contentLayout,
      @NonNull final AppCompatTextView titleText, final int variant) {
    // The parameter order differs from the field declaration order: the root comes first, and the
    // title comes last before the selector int.
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.editText = editText;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  /**
   * Returns the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  /** The root, as the add-name dialog reads it. */
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootLayout;
  }

  /** The cancel button (firstButton). */
  @NonNull
  public final AppCompatButton getCancelButton() {
    return firstButton;
  }

  /** The confirm button (secondButton). */
  @NonNull
  public final AppCompatButton getMakeRequest() {
    return secondButton;
  }

  /** The box around the name field (contentLayout). */
  @NonNull
  public final ConstraintLayout getEditLayout() {
    return contentLayout;
  }

  /** The name field (editText). */
  @NonNull
  public final AppCompatEditText getEditName() {
    return editText;
  }
}
