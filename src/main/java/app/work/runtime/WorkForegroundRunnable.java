/*
 * Prepares a worker to run in the foreground before it starts. For expedited work below API level
 * S, it posts a mode-0 ForegroundTask on the main thread to fetch the worker's foreground info. It
 * also registers a mode-1 ForegroundTask that runs on the main thread once that info arrives. In
 * every other case future completes with null at once, and callers wait on future for the outcome.
 */
package app.work.runtime;

import android.content.Context;

import androidx.work.ListenableWorker;

import androidx.core.os.BuildCompat;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import work.ForegroundUpdater;
import androidx.work.Logger;

import java.util.concurrent.Executor;

public final class WorkForegroundRunnable implements Runnable {

  public static final String TAG = Logger.tagWithPrefix("WorkForegroundRunnable");
  public final Context context;
  /**
   * Completed either with null here or by the mode-1 task, which sets the updater's result or an
   * exception.
   */
  public final SettableFuture future = SettableFuture.create();
  public final WorkSpec workSpec;
  public final ListenableWorker worker;
  public final ForegroundUpdater updater;
  public final TaskExecutor taskExecutor;

  public WorkForegroundRunnable(
          Context context,
          WorkSpec workSpec,
          ListenableWorker worker,
          ForegroundUpdater updater,
          TaskExecutor taskExecutor) {
    this.context = context;
    this.workSpec = workSpec;
    this.worker = worker;
    this.updater = updater;
    this.taskExecutor = taskExecutor;
  }

  @Override
  public final void run() {
    // On S and later, and for any work that is not expedited, no foreground setup is done here.
    if (this.workSpec.expedited && !BuildCompat.isAtLeastS()) {
      SettableFuture foregroundFuture = SettableFuture.create();
      TaskExecutor executorHolder = this.taskExecutor;
      Executor executor = executorHolder.getMainThreadExecutor();
      executor.execute(new ForegroundTask(this, foregroundFuture, 0));
      // Adding the listener after the post is safe because a listener added to an already
      // completed future still runs.
      foregroundFuture.addListener(new ForegroundTask(this, foregroundFuture, 1), executorHolder.getMainThreadExecutor());
      return;
    }
    this.future.set(null);
  }
}
