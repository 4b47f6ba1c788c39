// Stand-in for the Flurry Analytics SDK's agent state (R8 name): its context and its once-only start-up flags.
package net.zallario;

import android.content.Context;

public final class AgentCore {
    public static Context context;
    public static boolean bridgeLoaded;
    public static boolean registered;

    private AgentCore() {
    }
}
