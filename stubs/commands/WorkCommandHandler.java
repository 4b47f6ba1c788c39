// Stands in for work-runtime's DelayMetCommandHandler (its TAG and stopWork are private there).
package commands;

public abstract class WorkCommandHandler implements app.work.runtime.TimerCallback {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("DelayMetCommandHandler");

    public abstract void stopWork();
}
