/*
 * Routes events to a SessionTracker2 by kind. Kind 0 casts the payload to SessionInfo and posts it
 * in a DispatchTask of kind 3. Any other kind ignores the payload and calls sendDeviceInfo.
 */
package net.zallario;

public final class EventDispatcher implements EventListener {
    public final int kind;
    public final SessionTracker2 owner;

    public EventDispatcher(SessionTracker2 owner, int eventType) {
        this.kind = eventType;
        this.owner = owner;

    }

    @Override
    public final void onEvent(Object payload) {
        SessionTracker2 tracker = owner;
        switch (this.kind) {
            case 0:
                SessionInfo info = (SessionInfo) payload;
                tracker.post(new DispatchTask(this, 3, info));
                return;
            default:
                SessionTracker2.sendDeviceInfo(tracker);
                return;
        }
    }
}
