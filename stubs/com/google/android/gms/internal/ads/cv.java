// Stand-in for the Mobile Ads SDK's listening executor (R8 name cv, its instance a): runs a task on
// the SDK's background executor (qu.b) and hands back a future that the task's end settles.
package com.google.android.gms.internal.ads;

import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class cv {
    public static final cv a = new cv();

    public ListenableFuture a(Runnable task) {
        SettableFuture future = SettableFuture.create();
        qu.b.execute(() -> {
            try {
                task.run();
                future.set(null);
            } catch (RuntimeException e) {
                future.setException(e);
            }
        });
        return future;
    }

    /** Runs the task on the SDK's background executor, as net/zallario/BitmapScaler.kt's CSI kind hands it on. */
    public void execute(Runnable task) {
        qu.b.execute(task);
    }
}
