/*
 * Holds what foreground updates need: the task executor whose background thread ForegroundTask
 * uses, the foreground processor, and the work spec DAO taken from the given database.
 */
package app.work.runtime;

import androidx.work.impl.WorkDatabase;

import androidx.work.impl.model.WorkSpecDao;

import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import work.ForegroundUpdater;
import androidx.work.Logger;

public final class WorkForegroundUpdater implements ForegroundUpdater {

  static {
    Logger.tagWithPrefix("WMFgUpdater");

  }

  public final TaskExecutor taskExecutor;
  public final ForegroundProcessor notifier;
  public final WorkSpecDao workSpecDao;

  public WorkForegroundUpdater(WorkDatabase workDatabase, ForegroundProcessor notifier, TaskExecutor taskExecutor) {
    this.notifier = notifier;
    this.taskExecutor = taskExecutor;
    this.workSpecDao = workDatabase.workSpecDao();
  }
}
