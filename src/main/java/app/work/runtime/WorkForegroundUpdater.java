package app.work.runtime;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.WorkSpecDao;

import foreground.ForegroundNotifier;
import tasks.TaskExecutor;
import work.ForegroundUpdater;
import work.Logger;

/**
 * ForegroundTask casts its updater to this class and queues notification updates on taskExecutor.
 */
public final class WorkForegroundUpdater implements ForegroundUpdater {

  static {
    Logger.tagWithPrefix("WMFgUpdater");

  }

  public final TaskExecutor taskExecutor;
  public final ForegroundNotifier notifier;
  public final WorkSpecDao workSpecDao;

  public WorkForegroundUpdater(WorkDatabase workDatabase, ForegroundNotifier notifier, TaskExecutor taskExecutor) {
    this.notifier = notifier;
    this.taskExecutor = taskExecutor;
    // Only the DAO is kept; the database itself is not stored.
    this.workSpecDao = workDatabase.workSpecDao();
  }
}
