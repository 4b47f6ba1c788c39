/*
 * When performed, sets the owning session's runTime: kind 0 loads the stored "initial_run_time"
 * value, and any other kind stores Long.MIN_VALUE.
 */
package net.zallario;

import prefs.CollectionUtils;

public final class RunTimeInitTask extends BaseTask {
    public final int kind;
    public final RunTimeSession owner;

    public RunTimeInitTask(RunTimeSession owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void perform() {
        int actualPolicy = this.kind;
        RunTimeSession session = this.owner;
        switch (actualPolicy) {
            case 0:
                // The second argument is the same Long.MIN_VALUE that the other branch assigns.
                session.runTime = CollectionUtils.getLong("initial_run_time", Long.MIN_VALUE);
                return;
            default:
                session.runTime = Long.MIN_VALUE;
                return;
        }
    }
}
