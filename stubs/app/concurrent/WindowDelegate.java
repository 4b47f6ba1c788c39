// Stand-in for appcompat's AppCompatDelegateImpl as ads/wrapper/AdapterWrapper.java's kind 1 calls it:
// its status guard update, which returns the top inset to apply.
package app.concurrent;

import android.graphics.Rect;

import view.WindowInsetsWrapper;

public interface WindowDelegate {
    int adjustInsets(WindowInsetsWrapper insets, Rect rect);
}
