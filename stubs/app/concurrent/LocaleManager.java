// Stand-in for AppCompat's AppCompatDelegate under its R8 name, as StateCallback kind 0 drives it:
// setUp is installViewFactory, restoreState is onCreate with the state saved under "androidx:appcompat".
package app.concurrent;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

public class LocaleManager {
    private final AppCompatDelegate delegate;

    public LocaleManager(AppCompatDelegate delegate) {
        this.delegate = delegate;
    }

    public void setUp() {
        delegate.installViewFactory();
    }

    public void restoreState(Bundle state) {
        delegate.onCreate(state);
    }
}
