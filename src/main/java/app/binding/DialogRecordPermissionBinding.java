/*
 * Groups the record-permission dialog's views so the code showing it can reach each by name;
 * nothing here finds or checks them.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of the record-permission dialog (layout dialog_record_permission): the accept
 * and cancel buttons, the thumbnail, the description and the title.
 */
public final class DialogRecordPermissionBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatButton btnAccept;

  public final AppCompatButton btnCancel;

  public final AppCompatImageView imgThumbnail;

  public final AppCompatTextView tvDec;

  public final AppCompatTextView tvTitle;

  public DialogRecordPermissionBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatButton btnAccept, @NonNull final AppCompatButton btnCancel,
      @NonNull final AppCompatImageView imgThumbnail, @NonNull final AppCompatTextView tvDec,
      @NonNull final AppCompatTextView tvTitle) {
    this.rootLayout = rootLayout;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.imgThumbnail = imgThumbnail;
    this.tvDec = tvDec;
    this.tvTitle = tvTitle;
  }
}
