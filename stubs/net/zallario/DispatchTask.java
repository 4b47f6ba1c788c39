// Stand-in for the Flurry Analytics SDK's R8-merged provider tasks: kind 3 stores the session info that
// EventDispatcher received and reports the device info; kind 7 keeps CallbackHelper's signal level.
package net.zallario;

import android.telephony.SignalStrength;

public final class DispatchTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object value;

    public DispatchTask(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 3) {
            SessionTracker2 tracker = ((EventDispatcher) owner).owner;
            tracker.reportListener = (SessionInfo) value;
            SessionTracker2.sendDeviceInfo(tracker);
        } else {
            ((CallbackHelper) owner).signalLevel = ((SignalStrength) value).getLevel();
        }
    }
}
