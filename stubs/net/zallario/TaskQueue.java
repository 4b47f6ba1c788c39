// Stand-in for the Flurry Analytics SDK's task queue base (R8 name): runs what is posted to it, in order, on its own
// background thread.
package net.zallario;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskQueue {
    private ExecutorService thread;

    public synchronized void post(Runnable task) {
        if (thread == null) thread = Executors.newSingleThreadExecutor();
        thread.execute(task);
    }
}
