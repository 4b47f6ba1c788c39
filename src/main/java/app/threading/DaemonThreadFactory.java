/*
 * Thread factory that gives every new thread the same fixed name and the daemon setting chosen at
 * construction.
 */
package app.threading;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    public DaemonThreadFactory(String name, boolean daemon) {
        this.name=name;
        this.daemon=daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread=new Thread(runnable,name);
        // The caller starts the thread later, so the daemon flag is set in time.
        thread.setDaemon(daemon);
        return(thread);
    }
}
