// Stand-in for androidx.core's OnApplyWindowInsetsListener under the name ads/wrapper/AdapterWrapper.java
// implements (its insets kinds are appcompat's, CoordinatorLayout's and AppBarLayout's own listeners).
package view;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets);
}
