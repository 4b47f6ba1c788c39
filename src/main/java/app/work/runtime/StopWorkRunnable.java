package app.work.runtime;

import androidx.work.impl.WorkDatabase;

import app.db.schema.WorkManagerHost;
import app.db.schema.WorkProcessor;

import com.google.android.gms.internal.ads.WorkSpecDao;

import work.Logger;
import work.WorkState;

/**
 * Stops one work spec inside a database transaction. With forceStopRunnable it calls
 * stopForegroundWork instead of stopWork.
 */
public final class StopWorkRunnable implements Runnable {
  public final WorkManagerHost workManagerImpl;
  public final String workSpecId;
  public final boolean forceStopRunnable;

  public StopWorkRunnable(WorkManagerHost workManagerImpl, String workSpecId, boolean forceStopRunnable) {
    this.workManagerImpl = workManagerImpl;
    this.workSpecId = workSpecId;
    this.forceStopRunnable = forceStopRunnable;
  }

  @Override // java.lang.Runnable
  public final void run() {
    boolean isInForeground;
    WorkManagerHost host = this.workManagerImpl;
    WorkDatabase workDatabase = host.workDatabase;
    WorkProcessor processor = host.processor;
    WorkSpecDao workSpecDao = workDatabase.workSpecDao();
    workDatabase.beginTransaction();
    try {
      String str = this.workSpecId;
      // Read under the processor's lock so the check matches the foreground map at that moment.
      synchronized (processor.lock) {
        isInForeground = processor.foregroundWorkMap.containsKey(str);
      }
      boolean stopped;
      if (this.forceStopRunnable) {
        stopped = this.workManagerImpl.processor.stopForegroundWork(this.workSpecId);
      } else {
        // Background work caught RUNNING goes back to ENQUEUED so it can be picked up again.
        // Foreground work keeps its state.
        if (!isInForeground && workSpecDao.getState(this.workSpecId) == WorkState.RUNNING) {
          workSpecDao.setState(WorkState.ENQUEUED, this.workSpecId);
        }
        stopped = this.workManagerImpl.processor.stopWork(this.workSpecId);
      }
      Logger logger = Logger.get();
      String tag = TAG;
      Object[] args = new Object[2];
      args[0] = this.workSpecId;
      args[1] = Boolean.valueOf(stopped);
      logger.debug(tag, String.format("StopWorkRunnable for %s; Processor.stopWork = %s", args));
      // Only reached without an exception. Otherwise endTransaction rolls back the state change.
      workDatabase.setTransactionSuccessful();
    } finally {
      workDatabase.endTransaction();
    }
  }

  public static final String TAG = Logger.tagWithPrefix("StopWorkRunnable");
}
