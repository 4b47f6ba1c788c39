// Stand-in for AppCompat 1.6's AppCompatDelegate locale state (R8 name; appcompat 1.3 here has none):
// the live delegates, the stored app locales and whether they were synced with the platform.
package app.concurrent;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import locale.LocaleSet;

public abstract class LocaleManager {
    public static final Set<WeakReference<LocaleManager>> instances = new CopyOnWriteArraySet<>();
    public static LocaleSet storedLocales;
    public static boolean localesSynced;
}
