// Stand-in for WorkManager's foreground-update task (the runnable of androidx.work's WorkForegroundUpdater
// .setForegroundAsync) under the R8 name app/work/runtime/ForegroundTask.java uses; only its kind 1 is
// called. It does the update through WorkManager's own classes.
package dispatch;

import android.content.Context;

import androidx.work.ForegroundInfo;
import androidx.work.WorkInfo;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.UUID;

import app.work.runtime.WorkForegroundUpdater;

public final class UnconfinedDispatcher implements Runnable {
    private final WorkForegroundUpdater updater;
    private final SettableFuture future;
    private final UUID id;
    private final ForegroundInfo info;
    private final Context context;

    /**
     * The kind argument is ignored: every instance runs the foreground update, whatever kind it is
     * given.
     */
    public UnconfinedDispatcher(WorkForegroundUpdater updater, SettableFuture future, UUID id, ForegroundInfo info,
                                Context context, int kind) {
        this.updater = updater;
        this.future = future;
        this.id = id;
        this.info = info;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            if (!future.isCancelled()) {
                String workSpecId = id.toString();
                WorkInfo.State state = updater.workSpecDao.getState(workSpecId);
                if (state == null || state.isFinished()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before the work completes.");
                }
                updater.notifier.startForeground(workSpecId, info);
                context.startService(SystemForegroundDispatcher.createNotifyIntent(context, workSpecId, info));
            }
            future.set(null);
        } catch (Throwable throwable) {
            future.setException(throwable);
        }
    }
}
