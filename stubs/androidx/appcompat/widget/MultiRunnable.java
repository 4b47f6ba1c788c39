// Stands in for the R8-merged runnable MultiRunnable, kind 7: work-runtime's package-private SerialExecutor.Task.
package androidx.appcompat.widget;

public final class MultiRunnable implements Runnable {
    private final app.work.runtime.SerialExecutor executor;
    private final Runnable task;

    public MultiRunnable(app.work.runtime.SerialExecutor executor, Runnable task, int kind) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            executor.scheduleNext();
        }
    }
}
