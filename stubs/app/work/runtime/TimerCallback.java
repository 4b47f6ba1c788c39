// Stands in for WorkManager's WorkTimer.TimeLimitExceededListener (work-runtime) under the name
// WorkTimer and TimeLimitRunnable use.
package app.work.runtime;

public interface TimerCallback {
    void onTimeLimitExceeded(String workSpecId);
}
