// Stand-in for Flurry's connectivity tracker while the first commit's
// src/main/java/net/zallario/CallbackHelper.java (area sdk-analytics) is still left out: only the
// network-change hand-off that NetworkStateCallback variant 3 calls. No tracker is created here
// (nothing starts Flurry), so there is nothing to notify. Goes when that file comes in (it then
// needs this static dispatch).
package net.zallario;

public final class CallbackHelper {
    public static void dispatch(CallbackHelper helper, Object value) {
    }

    /** The connection type mode Flurry's device stats report: no app context is held here, so the first mode, as without ACCESS_NETWORK_STATE. */
    public static int getConnectionType() {
        return 1;
    }
}
