/*
 * Carries the preset edit dialog's views, already found by the caller, under fixed field names;
 * the constructor only stores them and does no lookup.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of the preset edit dialog (layout dialog_edit_eq) under the names the dialog
 * reads: context is the root, executorService the delete button, settingsProvider the rename
 * button, configProvider and edSaveEq the name field, idProvider the close icon, signalProvider
 * the clear icon, adsTask the field's frame and initTask the title.
 */
public final class DialogEditEqBinding {
  public final ConstraintLayout context;

  public final AppCompatButton executorService;

  public final AppCompatButton settingsProvider;

  public final AppCompatEditText configProvider;

  public final AppCompatEditText edSaveEq;

  public final AppCompatImageView idProvider;

  public final AppCompatImageView signalProvider;

  public final ConstraintLayout adsTask;

  public final AppCompatTextView initTask;

  public DialogEditEqBinding(@NonNull final ConstraintLayout root,
      @NonNull final AppCompatButton deleteButton, @NonNull final AppCompatButton renameButton,
      @NonNull final AppCompatEditText nameField, @NonNull final AppCompatImageView closeIcon,
      @NonNull final AppCompatImageView clearIcon, @NonNull final ConstraintLayout nameFrame,
      @NonNull final AppCompatTextView title) {
    this.context = root;
    this.executorService = deleteButton;
    this.settingsProvider = renameButton;
    this.configProvider = nameField;
    // The one name field is stored under both configProvider and edSaveEq, so text set or read
    // through either reaches the same EditText.
    this.edSaveEq = nameField;
    this.idProvider = closeIcon;
    this.signalProvider = clearIcon;
    // adsTask and context are both ConstraintLayouts, so swapping the root and frame arguments
    // would still compile.
    this.adsTask = nameFrame;
    this.initTask = title;
  }
}
