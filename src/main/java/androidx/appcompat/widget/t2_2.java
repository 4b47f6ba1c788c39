/*
 * Toggles a clear icon in one of two edit dialogs as the user types; kind picks which binding is
 * cast, and only afterTextChanged acts.
 */
package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.binding.DialogEditBinding;
import app.binding.DialogEditEqBinding;

/**
 * The app's name-field watcher (R8 moved it into this package): the field's clear icon shows only
 * while the field holds text. Kind 1 watches the name dialog (DialogEditBinding), kind 2 the preset
 * edit dialog (DialogEditEqBinding).
 */
public final class t2_2 implements TextWatcher {
    private final Object binding;
    private final int kind;

    public t2_2(Object binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE keeps the icon's space, so the row does not shift when the field is emptied or
        // first typed in.
        final int visibility = s == null || s.length() == 0 ? View.INVISIBLE : View.VISIBLE;
        // Any kind other than 1 takes the preset-dialog branch, and a binding of the wrong type
        // throws ClassCastException on the first edit.
        if (kind == 1) {
            ((DialogEditBinding) binding).iconView.setVisibility(visibility);
        } else {
            ((DialogEditEqBinding) binding).signalProvider.setVisibility(visibility);
        }
    }
}
