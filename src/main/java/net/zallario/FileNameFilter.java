/*
 * Filters file names in one of two modes: mode 0 accepts names with a fixed dotted prefix, and any
 * other mode accepts names like prefix-….apk.
 */
package net.zallario;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {
    public final int mode;
    public final Object prefix;

    public FileNameFilter(Object prefix, int mode) {
        this.mode = mode;
        this.prefix = prefix;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        switch (this.mode) {
            case 0:
                return str.startsWith(".flurryagent.");
            default:
                // The prefix must be a String or the cast throws. For prefix "app", "app-2.apk"
                // passes but "app.apk" fails.
                return str.startsWith((String) this.prefix + "-") && str.endsWith(".apk");
        }
    }
}
