// Stand-in for the Flurry Analytics SDK's executor holder (com.flurry.android:analytics): keeps its thread pool.
package net.zallario;

import java.util.concurrent.ThreadPoolExecutor;

public class ExecutorHolder {
    public final ThreadPoolExecutor executor;

    public ExecutorHolder(ThreadPoolExecutor executor) {
        this.executor = executor;
    }
}
