/*
 * Queues tasks and hands them to the parent executor. In serial mode one task runs at a time; when
 * concurrent is set, as many are dispatched as dispatch accepts. submit wraps a plain Runnable in
 * a SerialTask, whose completion calls onTaskFinished, which clears active and drains the queue
 * again. execute blocks the caller on a queued placeholder, then runs the runnable on the calling
 * thread before releasing the placeholder.
 */
package net.zallario;

import java.util.LinkedList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

public abstract class SerialExecutor extends ExecutorBase {
    /**
     * The task last handed to the parent and not yet released. In serial mode a non-null value
     * stops drainQueue from dispatching more.
     */
    public QueuedTask active;
    public final LinkedList queue = new LinkedList();

    public SerialExecutor(ExecutorHolder executorHolder, boolean z) {
        super(executorHolder, z);
    }

    /**
     * Both the queue and active are only touched under this object's lock, which this method also
     * takes. Tasks already done, such as cancelled ones, are dropped from the queue without being
     * dispatched.
     */
    private synchronized void drainQueue() {
        if (concurrent) {
            while (this.queue.size() > 0) {
                QueuedTask queuedTask = (QueuedTask) this.queue.remove();
                if (!queuedTask.isDone()) {
                    this.active = queuedTask;
                    if (!dispatch(queuedTask)) {
                        this.active = null;
                        // A refused task goes back to the head, so FIFO order holds, and draining
                        // stops until the next call.
                        this.queue.addFirst(queuedTask);
                        return;
                    }
                } else {
                    continue;
                }
            }
        } else if (this.active == null && this.queue.size() > 0) {
            QueuedTask queuedTask2 = (QueuedTask) this.queue.remove();
            if (!queuedTask2.isDone()) {
                this.active = queuedTask2;
                if (!dispatch(queuedTask2)) {
                    this.active = null;
                    this.queue.addFirst(queuedTask2);
                }
            }
        }
    }

    /**
     * This version always returns true, so the re-queue branches in drainQueue run only when a
     * subclass returns false.
     */
    public boolean dispatch(QueuedTask queuedTask) {
        ExecutorBase executorBase = this.parent;
        if (executorBase == null) {
            return true;
        }
        executorBase.submit(queuedTask);
        return true;
    }

    @Override
    public void execute(ErrorRunnable runnable) {
        // The EMPTY placeholder takes its turn in the queue like any other task, so in serial mode
        // the caller waits behind tasks queued earlier.
        QueuedTask queuedTask = new QueuedTask(this, ExecutorBase.EMPTY);
        synchronized (this) {
            this.queue.add(queuedTask);
            drainQueue();
        }
        // Each ancestor up the parent chain is told that the caller is blocked on this task.
        if (propagate) {
            for (ExecutorBase executorBase = this.parent; executorBase != null; executorBase = executorBase.parent) {
                executorBase.noteBlockingTask(queuedTask);
            }
        }
        // Failures from get other than cancellation are ignored and isDone is checked again. A
        // cancellation is rethrown to the caller.
        while (!queuedTask.isDone()) {
            try {
                queuedTask.get();
            } catch (CancellationException e) {
                throw e;
            } catch (Exception unused) {
            }
        }
        if (!isInline(runnable)) {
            runNow(runnable);
        }
        // The placeholder is released only after runNow returns, and this release dispatches the
        // next queued task.
        onTaskFinished(queuedTask);
    }

    @Override
    public boolean isInline(Runnable runnable) {
        return false;
    }

    @Override
    public final void onTaskFinished(Runnable runnable) {
        synchronized (this) {
            // Only the active task clears the slot, so a finished task that is not active cannot
            // free another's turn. drainQueue runs outside this block but takes the lock itself.
            if (this.active == runnable) {
                this.active = null;
            }
        }
        drainQueue();
    }

    @Override
    public Future submit(Runnable command) {
        QueuedTask queuedTask;
        if (command instanceof QueuedTask) {
            queuedTask = (QueuedTask) command;
        } else {
            // Wrapping a plain Runnable makes its completion call onTaskFinished. A QueuedTask
            // passed in is queued unchanged.
            queuedTask = new SerialTask(this, this, command);
        }
        synchronized (this) {
            this.queue.add(queuedTask);
            drainQueue();
        }
        return queuedTask;
    }
}
