// Stand-in for androidx.core's LocaleListCompat (R8 name; its platform list is private there) as
// app/concurrent/LocaleSyncTask.java reads it.
package locale;

import android.os.LocaleList;

public final class LocaleSet {
    public static final LocaleSet EMPTY = new LocaleSet(new PlatformLocaleSet(LocaleList.getEmptyLocaleList()));
    public final Object delegate;

    public LocaleSet(Object delegate) {
        this.delegate = delegate;
    }
}
