// Stand-in for the Flurry Analytics SDK's queued task (com.flurry.android:analytics): a FutureTask that knows the
// executor it was queued on.
package net.zallario;

import java.util.concurrent.FutureTask;

public class QueuedTask extends FutureTask {
    public final ExecutorBase executor;

    public QueuedTask(ExecutorBase executor, Runnable runnable) {
        super(runnable, null);
        this.executor = executor;
    }
}
