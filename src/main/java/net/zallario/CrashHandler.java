/*
 * Serves as a thread's uncaught-exception handler and builds and submits a CrashReport once
 * enabled is set. The constructor adds this handler to the shared ComponentRegistry, creating that
 * registry lazily under the class lock. While enabled is false, a crash only prints its stack
 * trace.
 */
package net.zallario;

import db.RuntimeUtils;

import java.util.HashMap;
import java.util.Map;

public final class CrashHandler extends Component implements Thread.UncaughtExceptionHandler {
    public final ReportQueue pendingReports = new ReportQueue();
    public boolean enabled = false;

    public CrashHandler() {
        ComponentRegistry registry;
        // Creating the registry under the class lock means concurrent constructors all see a
        // single registry.
        synchronized (ComponentRegistry.class) {
            if (ComponentRegistry.instance == null) {
                ComponentRegistry.instance = new ComponentRegistry(0);
            }
            registry = ComponentRegistry.instance;
        }
        // The put runs while holding the map's lock; the handler is stored as a key with a null
        // value.
        synchronized ((Map) registry.components) {
            ((Map) registry.components).put(this, null);
        }
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {

        throwable.printStackTrace();

        long timestamp = System.currentTimeMillis();

        if (!this.enabled) return;

        java.lang.String errorKey = "";

        // With a non-empty stack trace and a message, errorKey becomes " (message)\n". With an
        // empty or null trace, it is the bare message. With no message, it stays empty. Example:
        // message "boom" with a trace gives " (boom)\n".
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        if (stackTrace != null) {
            if (stackTrace.length > 0) {
                StringBuilder sb = new StringBuilder();
                if (throwable.getMessage() != null) {
                    sb.append(" (").append(throwable.getMessage()).append(")\n");
                }

                errorKey = sb.toString();
            } else if (throwable.getMessage() != null) {
                errorKey = throwable.getMessage();
            }
        } else if (throwable.getMessage() != null) {
            errorKey = throwable.getMessage();
        }

        HashMap deviceStats = RuntimeUtils.collectDeviceStats();

        // The report carries the type "uncaught", the exception's class name, the device stats, a
        // null field and a snapshot of the pending report queue.
        submitReport(new CrashReport(
                "uncaught",
                timestamp,
                errorKey,
                throwable.getClass().getName(),
                throwable,
                deviceStats,
                (java.lang.String) null,
                pendingReports.snapshot()));

    }


}
