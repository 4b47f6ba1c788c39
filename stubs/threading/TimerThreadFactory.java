// Stands in for work-runtime's anonymous WorkTimer thread factory.
package threading;

/**
 * Names each thread it makes WorkManager-WorkTimer-thread- with a running count from 0.
 */
public final class TimerThreadFactory implements java.util.concurrent.ThreadFactory {
    private int count;

    public TimerThreadFactory(app.work.runtime.WorkTimer timer) {
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = java.util.concurrent.Executors.defaultThreadFactory().newThread(r);
        thread.setName("WorkManager-WorkTimer-thread-" + count++);
        return thread;
    }
}
