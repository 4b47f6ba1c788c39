/*
 * Handles a task the executor refuses. The inherited discard policy drops it, and if it unwraps to
 * an HttpRequestTask, the task is removed from the dispatcher's pending map and its group
 * bookkeeping. A kind-12 ErrorRunnable is then run for it directly on the rejecting thread.
 */
package net.zallario;

import java.util.concurrent.ThreadPoolExecutor;

public final class RecoveringRejectPolicy extends ThreadPoolExecutor.DiscardPolicy {
    public final KeyedExecutor dispatcher;

    public RecoveringRejectPolicy(KeyedExecutor httpRequestDispatcher) {
        super();
        this.dispatcher = httpRequestDispatcher;
    }

    @Override // java.util.concurrent.ThreadPoolExecutor.DiscardPolicy, java.util.concurrent.RejectedExecutionHandler
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        super.rejectedExecution(runnable, threadPoolExecutor);
        HttpRequestTask task = KeyedExecutor.unwrapTask(runnable);
        if (task != null) {
            KeyedExecutor keyedExecutor = this.dispatcher;
            // pending is locked on its own monitor here, and removeTask then takes the
            // dispatcher's lock separately.
            synchronized (keyedExecutor.pending) {
                keyedExecutor.pending.remove(task);
            }
            keyedExecutor.removeTask(task);
            new ErrorRunnable(this, 12, task).run();
        }
    }
}
