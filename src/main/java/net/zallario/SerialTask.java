/*
 * Wraps a runnable for SerialExecutor; when it completes, done calls onTaskFinished, which frees
 * the serial slot and drains the queue.
 */
package net.zallario;

import java.util.Objects;

public final class SerialTask extends QueuedTask {
    public SerialTask(SerialExecutor executor, ExecutorBase executorBase, Runnable callable) {
        super(executorBase, callable);
        Objects.requireNonNull(executor);
    }

    @Override
    public final void done() {
        executor.onTaskFinished(this);
    }
}
