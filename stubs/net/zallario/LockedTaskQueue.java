// Stand-in for the Flurry Analytics SDK's locked event queue (R8 name): routes an event to the EventHub's listeners
// while the caller holds its lock.
package net.zallario;

import java.util.concurrent.locks.ReentrantLock;

public class LockedTaskQueue extends TaskQueue {
    public final ReentrantLock lock = new ReentrantLock();

    public static void lockByEventType(LockedTaskQueue queue, EventPayload event) {
        EventHub.getInstance().dispatch(event);
    }
}
