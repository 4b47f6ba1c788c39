/*
 * Schedules time limits for work items on a single scheduler thread. Each timer pairs a
 * TimeLimitRunnable with a callback in two maps guarded by one lock. Starting a timer first stops
 * any earlier one for the same id.
 */
package app.work.runtime;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import threading.TimerThreadFactory;
import androidx.work.Logger;

public final class WorkTimer {

  public static final String TAG;

  static {
    TAG = Logger.tagWithPrefix("WorkTimer");

  }

  public final ScheduledExecutorService scheduler;
  /**
   * Both maps are keyed by work spec id and are changed only while lock is held.
   */
  public final HashMap<String, TimeLimitRunnable> timeouts;
  public final HashMap<String, TimerCallback> listeners;
  public final Object lock;

  public WorkTimer() {
    TimerThreadFactory threadFactory =
            new TimerThreadFactory(this);
    this.timeouts = new HashMap();
    this.listeners = new HashMap();
    this.lock = new Object();
    this.scheduler = Executors.newSingleThreadScheduledExecutor(threadFactory);
  }

  public final void startTimer(String str, TimerCallback callback) {
    synchronized (this.lock) {
      Logger.get().debug(TAG, String.format("Starting timer for %s", str));
      // Clears any earlier entries for this id so that a repeated start does not leave a stale
      // callback.
      stopTimer(str);
      TimeLimitRunnable workTimerRunnable = new TimeLimitRunnable(this, str);
      this.timeouts.put(str, workTimerRunnable);
      this.listeners.put(str, callback);
      // 600000 ms is ten minutes.
      this.scheduler.schedule(workTimerRunnable, 600000, TimeUnit.MILLISECONDS);
    }
  }

  public final void stopTimer(String str) {
    synchronized (this.lock) {
      // The scheduled task stays queued after a stop; TimeLimitRunnable checks the timeout map
      // before it does anything.
      if (this.timeouts.remove(str) != null) {
        Logger.get().debug(TAG, String.format("Stopping timer for %s", str));
        this.listeners.remove(str);
      }
    }
  }
}
