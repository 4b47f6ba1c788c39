// Stand-in for the Flurry Analytics SDK's crash-file settings under the name SessionStartTask imports: the folder
// its crash files are kept in (under the app's files).
package storage;

import net.zallario.AgentCore;

public final class FeatureFlags {
    public static String getDirectoryPath() {
        return AgentCore.context.getFilesDir() + "/.flurryCrash";
    }
}
