/*
 * Runs HttpRequestTask work on a TaskExecutor and keeps per-task bookkeeping. keyByTask maps each
 * task to its group key, groups maps a key to its list of tasks, and pending is a separate map
 * guarded by its own monitor. The constructor installs RecoveringRejectPolicy, so a task the
 * executor refuses is taken out of this bookkeeping. removeTask drops a task from its group under
 * this object's lock.
 */
package net.zallario;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

public abstract class KeyedExecutor {
    public final MultiValueMap groups = new MultiValueMap();
    public final HashMap keyByTask = new HashMap();
    public final TaskExecutor executor;
    public final HashMap pending = new HashMap();

    public KeyedExecutor(TimeUnit unit, PriorityBlockingQueue queue) {
        this.executor = new TaskExecutor(this, unit, queue);
        this.executor.setRejectedExecutionHandler(new RecoveringRejectPolicy(this));
        this.executor.setThreadFactory(new TaskThreadFactory());
    }

    /**
     * A WeakTask yields whatever its weakTask.get() returns, and a plain HttpRequestTask is
     * returned unchanged. Any other runnable gives null. A null runnable fails the instanceof
     * checks and throws NullPointerException at getClass.
     */
    public static HttpRequestTask unwrapTask(Runnable runnable) {
        if (runnable instanceof WeakTask) {
            runnable = (Runnable) ((WeakTask) runnable).weakTask.get();
        } else if (!(runnable instanceof HttpRequestTask)) {
            runnable.getClass();
            runnable = null;
        }
        return (HttpRequestTask) runnable;
    }

    public final void removeTask(HttpRequestTask httpRequestTask) {
        synchronized (this) {
            Object obj = this.keyByTask.get(httpRequestTask);
            if (obj != null) {
                List list = (List) this.groups.entries.get(obj);
                if (list != null) {
                    list.remove(httpRequestTask);
                    // A group whose list becomes empty is removed, so groups never keeps a key
                    // with no tasks.
                    if (list.size() == 0) {
                        this.groups.entries.remove(obj);
                    }
                }
            }
            // The task's key is dropped even when no group list was found for it.
            this.keyByTask.remove(httpRequestTask);
        }
    }
}
