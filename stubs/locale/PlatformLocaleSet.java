// Stand-in for androidx.core's LocaleListPlatformWrapper (package-private there): the platform locale list.
package locale;

import android.os.LocaleList;

public final class PlatformLocaleSet {
    public final LocaleList list;

    public PlatformLocaleSet(LocaleList list) {
        this.list = list;
    }
}
