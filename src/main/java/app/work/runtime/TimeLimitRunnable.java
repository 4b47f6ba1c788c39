/*
 * Fires when a work item's time limit expires. Under the timer's lock it removes the item's
 * timeout entry and, if that entry was present, removes and calls its callback to stop the work;
 * if the entry was already gone, it only logs.
 */
package app.work.runtime;

import commands.WorkCommandHandler;
import androidx.work.Logger;

public final class TimeLimitRunnable implements Runnable {
  public final WorkTimer workTimer;
  public final String workSpecId;

  public TimeLimitRunnable(WorkTimer workTimer, String workSpecId) {
    this.workTimer = workTimer;
    this.workSpecId = workSpecId;
  }

  @Override
  public final void run() {
    synchronized (workTimer.lock) {
      // Removal happens under the same lock that stopTimer uses, so a stop and an expiry cannot
      // both act on the same entry.
      if (workTimer.timeouts.remove(workSpecId) != null) {
        TimerCallback callback = (TimerCallback) workTimer.listeners.remove(workSpecId);
        if (callback != null) {
          Object[] args = new Object[1];
          args[0] = workSpecId;
          // The callback must be a WorkCommandHandler or the cast throws; stopWork is called while
          // the timer lock is still held.
          WorkCommandHandler handler = (WorkCommandHandler) callback;
          Logger.get()
              .debug(WorkCommandHandler.TAG, String.format("Exceeded time limits on execution for %s", args));
          handler.stopWork();
        }
      } else {
        Logger.get().debug("WrkTimerRunnable", String.format("Timer with %s is already marked as complete.", workSpecId));
      }
    }
  }
}
