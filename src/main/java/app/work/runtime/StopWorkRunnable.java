/*
 * Stops one work item inside a single database transaction. With forceStopRunnable set it asks the
 * processor to stop foreground work. Otherwise, if the item is not enqueued in foreground and its
 * stored state is RUNNING, it is reset to ENQUEUED before the processor stops it. The result is
 * logged and the transaction is marked successful.
 */
package app.work.runtime;

import androidx.work.impl.WorkDatabase;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.Processor;

import androidx.work.impl.model.WorkSpecDao;

import androidx.work.Logger;
import androidx.work.WorkInfo;

public final class StopWorkRunnable implements Runnable {
  public final WorkManagerImpl workManagerImpl;
  public final String workSpecId;
  public final boolean forceStopRunnable;

  public StopWorkRunnable(WorkManagerImpl workManagerImpl, String workSpecId, boolean forceStopRunnable) {
    this.workManagerImpl = workManagerImpl;
    this.workSpecId = workSpecId;
    this.forceStopRunnable = forceStopRunnable;
  }

  @Override // java.lang.Runnable
  public final void run() {
    boolean isInForeground;
    WorkManagerImpl host = this.workManagerImpl;
    WorkDatabase workDatabase = host.getWorkDatabase();
    Processor processor = host.getProcessor();
    WorkSpecDao workSpecDao = workDatabase.workSpecDao();
    workDatabase.beginTransaction();
    try {
      String str = this.workSpecId;
      synchronized (processor) {
        // The foreground flag is read before any state change, so the reset below applies only to
        // work not enqueued in foreground.
        isInForeground = processor.isEnqueuedInForeground(str);
      }
      boolean stopped;
      if (this.forceStopRunnable) {
        stopped = this.workManagerImpl.getProcessor().stopForegroundWork(this.workSpecId);
      } else {
        // The reset means the stored state no longer shows RUNNING after the stop; foreground
        // items keep their state.
        if (!isInForeground && workSpecDao.getState(this.workSpecId) == WorkInfo.State.RUNNING) {
          workSpecDao.setState(WorkInfo.State.ENQUEUED, this.workSpecId);
        }
        stopped = this.workManagerImpl.getProcessor().stopWork(this.workSpecId);
      }
      Logger logger = Logger.get();
      String tag = TAG;
      Object[] args = new Object[2];
      args[0] = this.workSpecId;
      args[1] = Boolean.valueOf(stopped);
      logger.debug(tag, String.format("StopWorkRunnable for %s; Processor.stopWork = %s", args));
      // Marked successful only after every step; if anything throws first, endTransaction rolls
      // back and the ENQUEUED reset is undone.
      workDatabase.setTransactionSuccessful();
    } finally {
      workDatabase.endTransaction();
    }
  }

  /**
   * Declared after run, but static initialisation still sets it before any instance can log.
   */
  public static final String TAG = Logger.tagWithPrefix("StopWorkRunnable");
}
