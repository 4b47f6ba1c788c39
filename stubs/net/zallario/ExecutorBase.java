// Stand-in for the Flurry Analytics SDK's executor base (com.flurry.android:analytics): an executor hands its tasks on
// to its parent; the root (ExecutorHolder) runs them on its thread pool.
package net.zallario;

import java.util.concurrent.Future;

public abstract class ExecutorBase {
    public static final Runnable EMPTY = () -> { };
    public final ExecutorBase parent;
    public final boolean concurrent;
    public boolean propagate;

    public ExecutorBase(ExecutorBase parent, boolean concurrent) {
        this.parent = parent;
        this.concurrent = concurrent;
    }

    public abstract Future submit(Runnable command);

    public void execute(ErrorRunnable runnable) {
        runNow(runnable);
    }

    public boolean isInline(Runnable runnable) {
        return false;
    }

    public void runNow(Runnable runnable) {
        runnable.run();
    }

    public void noteBlockingTask(QueuedTask task) {
    }

    public void onTaskFinished(Runnable runnable) {
    }
}
