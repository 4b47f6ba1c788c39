/*
 * Watches edits to an EditText and, on each insertion into spannable text, reads a state code from
 * l_2.a(). Depending on that code, it either runs a range call on the inserted text at once or
 * registers an o3_2 filter built for this EditText. beforeTextChanged and afterTextChanged do
 * nothing, so all the work happens in onTextChanged. The static reprocessText runs the same range
 * call over the whole text and then restores the earlier selection.
 */
package emoji;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.o3_2;
import androidx.emoji2.text.l_2;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public final boolean bypassFilter;
    public boolean useEmojiCheck;
    public o3_2 inputFilter;

    /**
     * Starts with bypassFilter false and useEmojiCheck true, so whether work happens depends on
     * whether l_2.j is non-null.
     */
    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        this.bypassFilter = false;
        this.useEmojiCheck = true;
    }

    public static void reprocessText(EditText editText, int type) {
        // Only type 1 with a non-null, attached view does anything, and other types return
        // silently.
        if (type == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editable = editText.getEditableText();
            // The selection is read before the full-range call and restored after it; -1 marks an
            // end that is missing.
            int start = Selection.getSelectionStart(editable);
            int end = Selection.getSelectionEnd(editable);
            l_2 emojiCompat = l_2.a();

            // A null editable gives length 0, so the range call covers 0 to 0.
            int length = editable == null ? 0 : editable.length();
            emojiCompat.f(0, length, editable);

            // If both ends are valid the range is restored, if only one is valid a cursor is
            // placed there, and if both are -1 the selection is left untouched.
            if (start >= 0 && end >= 0) {
                Selection.setSelection(editable, start, end);
            } else if (start >= 0) {
                Selection.setSelection(editable, start);
            } else if (end >= 0) {
                Selection.setSelection(editable, end);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No action required
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        EditText editText = this.editText;
        // Nothing runs while the view is in edit mode.
        if (!editText.isInEditMode()) {
            boolean isValid;
            if (useEmojiCheck) {
                boolean bypass = bypassFilter;
                boolean configured = l_2.j != null;
                // Work goes ahead when bypassFilter is set or l_2.j is non-null, and turning
                // useEmojiCheck off disables all of it.
                isValid = bypass || configured;
            } else {
                isValid = false;
            }

            if (isValid) {
                // Deletions and non-spannable text are skipped: replacing 3 characters with 1
                // gives before 3 and count 1, so the method returns.
                if (before > count || !(s instanceof Spannable)) return;

                l_2 emojiCompat = l_2.a();
                // Codes 0 and 3 go on to registering the filter, code 1 runs the range call on the
                // inserted text, and any other code returns.
                int loadState = emojiCompat.b();
                if (loadState != 0) {
                    if (loadState != 1) {
                        if (loadState == 3) {
                            // Falls through to the registration below
                        } else {
                            return;
                        }
                    } else {
                        emojiCompat = l_2.a();
                        // The inserted range runs from start to start + count, so typing 2
                        // characters at index 5 covers 5 to 7.
                        int end = count + start;
                        emojiCompat.f(start, end, (Spannable) s);
                        return;
                    }
                }
                l_2 compat = l_2.a();
                // The filter is created once per watcher and reused on later registrations.
                if (inputFilter == null) {
                    inputFilter = new o3_2(editText);
                }
                compat.g(inputFilter);
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // No action required
    }
}
