/*
 * Executor that queues submitted tasks and passes them one at a time, in submission order, to a
 * delegate executor; active holds the task most recently handed over.
 */
package app.work.runtime;

import androidx.appcompat.widget.MultiRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {

  public final ArrayDeque<Runnable> tasks;
  public final Object lock;
  /**
   * Volatile so that a read outside the lock sees the latest task handed to the delegate.
   */
  public volatile Runnable active;
  public final Executor executor;

  public SerialExecutor(Executor executor) {
    this.executor = executor;
    this.tasks = new ArrayDeque<>();
    this.lock = new Object();
  }

  /**
   * Takes the head of the queue and records it as active; an empty queue sets active to null, so
   * the next execute starts at once.
   */
  public final void scheduleNext() {
    synchronized (this.lock) {
      Runnable runnable = this.tasks.poll();
      this.active = runnable;
      if (runnable != null) {
        this.executor.execute(runnable);
      }
    }
  }

  @Override // java.util.concurrent.Executor
  public final void execute(Runnable runnable) {
    synchronized (this.lock) {
      // Each task is wrapped together with this executor before queuing, and the delegate is only
      // called when no task is active.
      this.tasks.add(new MultiRunnable(this, runnable, 7));
      if (this.active == null) {
        scheduleNext();
      }
    }
  }
}
