// Stand-in for the R8-merged runnable androidx.activity.i_2, with the kind app/ads4/DeferredTask
// builds (27: run the task).
package androidx.activity;

import app.ads4.DeferredTask;

public final class i_2 implements Runnable {
    private final Object target;
    private final int kind;

    public i_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 27) {
            ((DeferredTask) target).execute();
        }
    }
}
