// Stand-in for Play services' task implementation: whether it completed, the task it follows and the
// listeners it calls when it completes.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class Task {
    public boolean complete;
    public Object source;
    public final List<Object> listeners = new ArrayList<>();

    public synchronized void addListener(Executor executor, Object listener) {
        // The listener is stored only and never called, even when the task is complete.
        listeners.add(listener);
    }
}
