// Stand-in for the Flurry Analytics SDK's executor holder (com.flurry.android:analytics): the root executor, which runs
// what it is handed on its thread pool.
package net.zallario;

import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

public class ExecutorHolder extends ExecutorBase {
    public final ThreadPoolExecutor executor;

    public ExecutorHolder(ThreadPoolExecutor executor) {
        super(null, true);
        this.executor = executor;
    }

    @Override
    public Future submit(Runnable command) {
        return executor.submit(command);
    }
}
