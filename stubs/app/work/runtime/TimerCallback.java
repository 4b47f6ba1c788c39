// Stands in for work-runtime's WorkTimer.TimeLimitExceededListener.
package app.work.runtime;

public interface TimerCallback { void onTimeLimitExceeded(String workSpecId); }
