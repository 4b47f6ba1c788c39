/*
 * Keeps the work database and task executor for progress updates; the constructor only stores
 * them, and TAG holds the prefixed log tag.
 */
package app.work.runtime;

import androidx.work.impl.WorkDatabase;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.Logger;
import work.ProgressUpdater;

public final class WorkProgressUpdater implements ProgressUpdater {

  public static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");
  public final TaskExecutor taskExecutor;
  public final WorkDatabase database;

  public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor) {
    this.database = workDatabase;
    this.taskExecutor = taskExecutor;
  }
}
