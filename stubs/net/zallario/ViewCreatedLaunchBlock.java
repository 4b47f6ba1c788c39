// Stand-in for the Flurry Analytics SDK's activity-lifecycle source (R8 name): keeps the callbacks added to it; it
// is not registered with the application here, so none is called.
package net.zallario;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ViewCreatedLaunchBlock {
    public final CopyOnWriteArrayList<Dispatcher> callbacks = new CopyOnWriteArrayList<>();

    public void addCallback(Dispatcher callback) {
        callbacks.add(callback);
    }
}
