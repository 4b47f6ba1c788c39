// Stands in for WorkManager's WorkTimer thread factory (an anonymous class in work-runtime's
// androidx.work.impl.utils.WorkTimer): threads named WorkManager-WorkTimer-thread-N.
package threading;

import app.work.runtime.WorkTimer;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class TimerThreadFactory implements ThreadFactory {
    private final WorkTimer timer;
    private int threadsCreated;

    public TimerThreadFactory(WorkTimer timer) {
        this.timer = timer;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = Executors.defaultThreadFactory().newThread(r);
        thread.setName("WorkManager-WorkTimer-thread-" + threadsCreated);
        threadsCreated++;
        return thread;
    }
}
