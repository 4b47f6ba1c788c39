// Stands in for WorkManager's DelayMetCommandHandler (work-runtime; its TAG and stopWork are
// private there): the timer callback that TimeLimitRunnable stops when the time limit passes.
package commands;

import androidx.work.Logger;
import app.work.runtime.TimerCallback;

public abstract class WorkCommandHandler implements TimerCallback {
    public static final String TAG = Logger.tagWithPrefix("DelayMetCommandHandler");

    public abstract void stopWork();
}
