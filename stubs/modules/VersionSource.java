// Stand-in for the module loader's version lookups that a VersionChooser asks.
package modules;

import android.content.Context;

public interface VersionSource {
    int getLocalVersion(Context context, String module);

    int getRemoteVersion(Context context, String module, boolean forceStaging);
}
