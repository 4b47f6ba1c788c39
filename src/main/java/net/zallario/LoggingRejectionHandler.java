/*
 * Thread-pool rejection handler that only calls toString on the rejected task. It drops the task
 * without throwing, so the submitting call returns normally.
 */
package net.zallario;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class LoggingRejectionHandler implements RejectedExecutionHandler {
    @Override
    public final void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
        task.toString();
    }
}
