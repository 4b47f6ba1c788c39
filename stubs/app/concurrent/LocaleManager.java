// Stand-in for AppCompat's AppCompatDelegate under its R8 name, in the two shapes its callers use:
// StateCallback kind 0 drives an activity's delegate (setUp is installViewFactory, restoreState is
// onCreate with the state saved under "androidx:appcompat"); LocaleSyncTask reads AppCompat 1.6's
// locale state (the live delegates, the stored app locales and whether they were synced with the
// platform; appcompat 1.3 here has none), and ViewHost (AppCompatDelegateImpl) extends it.
package app.concurrent;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import locale.LocaleSet;

public class LocaleManager {
    public static final Set<WeakReference<LocaleManager>> instances = new CopyOnWriteArraySet<>();
    public static LocaleSet storedLocales;
    public static boolean localesSynced;

    private final AppCompatDelegate delegate;

    public LocaleManager(AppCompatDelegate delegate) {
        this.delegate = delegate;
    }

    protected LocaleManager() {
        this(null);
    }

    public void setUp() {
        delegate.installViewFactory();
    }

    public void restoreState(Bundle state) {
        delegate.onCreate(state);
    }
}
