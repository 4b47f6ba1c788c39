/*
 * Thread pool with core size 0, maximum 5 and a 5000-unit keep-alive, fed by the given priority
 * queue. Each submitted Runnable is wrapped in a WeakTask and recorded in the owner's pending map.
 * After the task runs, the entry is removed and the owner's removeTask is called. Callables are
 * refused with UnsupportedOperationException.
 */
package net.zallario;

import java.util.concurrent.Callable;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor extends ThreadPoolExecutor {
    public final KeyedExecutor taskRegistry;

    public TaskExecutor(KeyedExecutor owner, TimeUnit timeUnit, PriorityBlockingQueue queue) {
        super(0, 5, 5000L, timeUnit, queue);
        this.taskRegistry = owner;
    }


    @Override
    public final RunnableFuture newTaskFor(Runnable runnable, Object value) {

        // Precondition: the runnable must be an HttpRequestTask, or the cast below throws.
        WeakTask task = new WeakTask(runnable, (java.lang.Object) value);
        // The put here and the remove in afterExecute both lock the pending map, so the two are
        // never interleaved.
        synchronized (this.taskRegistry.pending) {
            this.taskRegistry.pending.put((HttpRequestTask) runnable, task);
        }
        return task;

    }

    @Override
    public final RunnableFuture newTaskFor(Callable callable) {
        throw new UnsupportedOperationException("Callable not supported");
    }

    @Override
    public final void beforeExecute(Thread thread, Runnable runnable) {
        super.beforeExecute(thread, runnable);
        KeyedExecutor.unwrapTask(runnable);
    }

    @Override
    public final void afterExecute(Runnable runnable, Throwable throwable) {
        super.afterExecute(runnable, throwable);
        // When unwrapTask returns null, nothing is removed from the pending map.
        HttpRequestTask task = KeyedExecutor.unwrapTask(runnable);
        if (task != null) {
            synchronized (this.taskRegistry.pending) {
                this.taskRegistry.pending.remove(task);
            }
            this.taskRegistry.removeTask(task);
        }
    }
}
