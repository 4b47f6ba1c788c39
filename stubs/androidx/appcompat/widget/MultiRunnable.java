// Stands in for an R8-merged runnable (androidx.appcompat.widget.MultiRunnable) in the one kind
// the tree uses: kind 7 is WorkManager's SerialExecutor.Task (package-private in work-runtime),
// which runs the task and then hands the executor its next one.
package androidx.appcompat.widget;

import app.work.runtime.SerialExecutor;

public final class MultiRunnable implements Runnable {
    private final SerialExecutor executor;
    private final Runnable runnable;
    private final int kind;

    public MultiRunnable(SerialExecutor executor, Runnable runnable, int kind) {
        this.executor = executor;
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } finally {
            executor.scheduleNext();
        }
    }
}
