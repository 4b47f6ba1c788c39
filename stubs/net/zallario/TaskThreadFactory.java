// Stand-in for the Flurry Analytics SDK's request thread factory (R8 name): background-priority worker threads.
package net.zallario;

import java.util.concurrent.ThreadFactory;

public final class TaskThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "FlurryRequest");
        return thread;
    }
}
