// Stand-in for Crashlytics' controller (not served): the background worker its crash handling submits to.
package crash;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

public abstract class CrashController {
    public interface Worker {
        Task<?> submit(Callable<?> task);
    }

    public Worker worker;
    /** When it started, and its breadcrumb log (TaskHolder's analytics-event kind). */
    public long startTime;
    public BreadcrumbStore breadcrumbStore;
}
