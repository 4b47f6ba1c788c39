// Stand-in for a library's thread factory: daemon threads, so its executors never keep the process up.
package db;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreads {
    public static final ThreadFactory factory = runnable -> {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    };
}
