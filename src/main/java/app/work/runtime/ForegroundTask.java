/*
 * Runnable with two modes that together move a work item into the foreground. Mode 0 asks the
 * worker for its foreground info and links that asynchronous result into the given future. Any
 * other mode is meant to run after that future completes: it reads the info, marks the worker as
 * running in foreground, hands the info to the updater on a background thread, and chains the
 * outer runnable's future to that result. Missing info and any failure become the outer future's
 * exception.
 */
package app.work.runtime;

import android.content.Context;

import androidx.work.ListenableWorker;

import java.util.UUID;

import dispatch.UnconfinedDispatcher;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.model.WorkSpec;
import androidx.work.ForegroundInfo;
import work.ForegroundUpdater;
import androidx.work.Logger;

public final class ForegroundTask implements Runnable {
  public final int taskType;
  public final WorkForegroundRunnable workerRunnable;
  public final SettableFuture future;

  public ForegroundTask(WorkForegroundRunnable workForegroundRunnable, SettableFuture future, int taskType) {
    this.taskType = taskType;
    this.workerRunnable = workForegroundRunnable;
    this.future = future;
  }

  @Override // java.lang.Runnable
  public final void run() {
    int type = this.taskType;
    SettableFuture f = this.future;
    WorkForegroundRunnable w = this.workerRunnable;
    switch (type) {
      case 0:
        // setFuture links the two futures, so the worker's completion, failure or cancellation
        // flows into this one.
        f.setFuture(w.worker.getForegroundInfoAsync());
        return;
      default:
        try {
          ForegroundInfo foregroundInfo =
                  (ForegroundInfo) f.get();
          if (foregroundInfo != null) {
            Logger logger = Logger.get();
            String str = WorkForegroundRunnable.TAG;
            Object[] args = new Object[1];
            WorkSpec workSpec = w.workSpec;
            ListenableWorker worker = w.worker;
            args[0] = workSpec.workerClassName;
            logger.debug(str, String.format("Updating notification for %s", args));
            worker.setRunInForeground(true);
            SettableFuture future = w.future;
            ForegroundUpdater updater = w.updater;
            Context context = w.context;
            UUID id = worker.getId();
            WorkForegroundUpdater updaterImpl = (WorkForegroundUpdater) updater;
            updaterImpl.getClass();
            SettableFuture resultFuture =
                    SettableFuture.create();
            // The dispatcher receives the updater, a new result future, the worker id, the info
            // and the context, and it runs on the updater's background executor.
            UnconfinedDispatcher dispatcher = new UnconfinedDispatcher(updaterImpl, resultFuture, id, foregroundInfo, context, 1);
            updaterImpl.taskExecutor.executeOnBackgroundThread(dispatcher);
            // The outer future completes only when the background update does, not when this
            // method returns.
            future.setFuture(resultFuture);
            return;
          }
          // Null info is turned into an exception so that the catch reports it through the outer
          // future.
          throw new IllegalStateException(
                  String.format(
                          "Worker was marked important (%s) but did not provide ForegroundInfo",
                          w.workSpec.workerClassName));
        } catch (Throwable th) {
          // Every failure path ends here, so the outer future always completes and waiting callers
          // are not left hanging.
          w.future.setException(th);
          return;
        }
    }
  }
}
