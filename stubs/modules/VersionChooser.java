// Stand-in for a Play services module loader's version policy (an R8 merge's kind names it): picks
// the local or the remote copy of a module.
package modules;

import android.content.Context;

public interface VersionChooser {
    VersionChoice selectVersion(Context context, String module, VersionSource source);
}
